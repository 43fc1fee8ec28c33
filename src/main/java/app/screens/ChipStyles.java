package app.screens;

/**
 * Chip styles built once at class load; each pairs a fixed int with one ScreenComposables entry.
 */
public abstract class ChipStyles {
    public static final b0.a_2 primary;
    public static final b0.a_2 secondary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.CHIP_PRIMARY;
        primary = new b0.a_2(1038483095, primaryBlock, false);
        ScreenComposables secondaryBlock = ScreenComposables.CHIP_SECONDARY;
        secondary = new b0.a_2(-1115971177, secondaryBlock, false);
    }
}
