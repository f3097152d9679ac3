/*
 * Holds the colour resource ids that code reads instead of touching R directly.
 */
package app;

import app.ads.R;

/**
 * Colour ids.
 */
public abstract class ColorRes {
    public static int primary = R.color.primary;
    public static int tabDivider = R.color.tabDivider;
}
