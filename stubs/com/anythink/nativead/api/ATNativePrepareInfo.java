package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the TopOn ad SDK's registration of the app's ad views. The stand-in tracks no
 * clicks, so it keeps only the close button.
 */
public class ATNativePrepareInfo {

    /**
     * NativeAd.prepare reads this field directly and makes a click on the view call the dislike
     * listener.
     */
    View closeView;

    public void setCloseView(View view) {
        closeView = view;
    }

    public void setTitleView(View view) {
    }

    public void setDescView(View view) {
    }

    public void setCtaView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setMainImageView(View view) {
    }

    public void setAdFromView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams layoutParams) {
    }

    public void setClickViewList(List<View> views) {
    }
}
