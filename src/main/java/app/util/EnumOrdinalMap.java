/*
 * Builds a static int table, sized by ShapeUtils.values(9), that the static initializer fills once
 * when the class is first used.
 */
package app.util;

import app.shape.ShapeUtils;

// Maps enum ordinals to the indices used by switch statements.
public abstract class EnumOrdinalMap {
    /**
     * Entries not assigned stay 0, which a switch over this table reaches as no listed case.
     */
    public static final int[] ordinalMap = new int[ShapeUtils.values(9).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
