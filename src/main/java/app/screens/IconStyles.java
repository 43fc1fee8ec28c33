package app.screens;

/**
 * Two icon styles created once at class load, each from a fixed int and its ScreenComposables
 * entry.
 */
public abstract class IconStyles {
    public static final b0.a_2 primary;
    public static final b0.a_2 secondary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.ICON_PRIMARY;
        primary = new b0.a_2(-889232747, primaryBlock, false);
        ScreenComposables secondaryBlock = ScreenComposables.ICON_SECONDARY;
        secondary = new b0.a_2(1251280277, secondaryBlock, false);
    }
}
