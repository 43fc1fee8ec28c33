// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package callbacks;

public class RendererCallback {
    public final Object renderer;
    public final int kind;

    public RendererCallback(Object renderer, int kind) { this.renderer = renderer; this.kind = kind; }
}
