// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. A pool that hands out fresh copies of its prototype.
package chart.geometry;

public final class ObjectPool {
    private final Poolable prototype;
    public float replenishPercent;

    private ObjectPool(Poolable prototype) { this.prototype = prototype; }

    /**
     * capacity is ignored; MPAndroidChart's pool recycles released objects.
     */
    public static ObjectPool create(int capacity, Poolable prototype) { return new ObjectPool(prototype); }

    public Poolable get() { return prototype.instantiate(); }
}
