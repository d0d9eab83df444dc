/*
 * Holds a default color and an array of theme colors; the constructor keeps only these two
 * arguments and stores the array as given, without copying it.
 */
package com.zenlavio.console.object;

public class ThemeColors {
    public enum ColorMode {
        COLOR, THEME_COLOR
    }

    public final int defaultColor;
    public final int[] themeColors;

    public ThemeColors(int defaultColor, int startColor, ColorMode colorMode, int[] themeColors) {
        this.defaultColor = defaultColor;
        this.themeColors = themeColors;
    }
}
