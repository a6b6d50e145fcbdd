/*
 * Builds a lookup table, filled once when the class initializes, that turns a Kind ordinal into a
 * small case number; any ordinal not assigned below keeps Java's default of zero.
 */
package app.mapping;

import model.Kind;

public abstract class SwitchMapping {
    // Maps each kind's ordinal to the case label used by switch statements.
    public static final int[] switchMap = new int[Kind.values().length];

    static {
        try {
            // Ordinal 4 gets case 1, and the following blocks assign cases 2 through 5, so ordinal
            // 0 stays zero.
            switchMap[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[1] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
