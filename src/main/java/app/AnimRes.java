/*
 * Holds the animation resource id that code reads instead of touching R directly.
 */
package app;

import app.ads.R;

/**
 * Animation ids.
 */
public abstract class AnimRes {
    public static int rotate = R.anim.rotate;
}
