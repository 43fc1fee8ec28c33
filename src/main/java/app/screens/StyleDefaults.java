package app.screens;

/**
 * Holds three styles built once at class initialization, each from a fixed int, one
 * ScreenComposables entry and false.
 */
public abstract class StyleDefaults {
    public static final b0.a_2 primary;
    public static final b0.a_2 secondary;
    public static final b0.a_2 tertiary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.STYLE_PRIMARY;
        primary = new b0.a_2(1646822692, primaryBlock, false);
        ScreenComposables secondaryBlock = ScreenComposables.STYLE_SECONDARY;
        secondary = new b0.a_2(-190706359, secondaryBlock, false);
        ScreenComposables tertiaryBlock = ScreenComposables.STYLE_TERTIARY;
        tertiary = new b0.a_2(-1699860407, tertiaryBlock, false);
    }
}
