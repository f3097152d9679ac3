/*
 * Pairs the two Drawables of one intro page; both are fixed by the constructor and returned as
 * given, with no setters to change them.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One intro page, shown as two images.
 */
public class IntroSlide {

    private Drawable firstImage;
    private Drawable secondImage;

    public IntroSlide(Drawable firstImage, Drawable secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public Drawable getFirstImage() {
        return firstImage;
    }

    public Drawable getSecondImage() {
        return secondImage;
    }
}
