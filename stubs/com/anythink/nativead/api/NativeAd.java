package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the TopOn ad SDK's loaded native ad: an app-rendered ad with an empty material.
 * Rendering puts the app's view into the ad view, and preparing reports the impression and makes
 * the registered close button report a close.
 */
public class NativeAd {

    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void renderAdContainer(ATNativeAdView adView, View view) {
        if (view != null) {
            adView.addView(view);
        }
    }

    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        // Reports the impression at once on each prepare, even if the view is never shown, whereas
        // the SDK reports it when the ad is displayed.
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, new ATAdInfo());
        }
        if (prepareInfo != null && prepareInfo.closeView != null && dislikeListener != null) {
            prepareInfo.closeView.setOnClickListener(v -> dislikeListener.onAdCloseButtonClick(adView, new ATAdInfo()));
        }
    }
}
