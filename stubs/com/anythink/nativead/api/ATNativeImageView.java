package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the TopOn ad SDK's image view for ad images, usable in a layout. The stand-in's ads
 * carry no images, so there is nothing to load.
 */
public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, whereas the SDK's view downloads and shows the image at the URL.
     */
    public void setImage(String url) {
    }
}
