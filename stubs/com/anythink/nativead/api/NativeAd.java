package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the TopOn ad SDK's loaded native ad: an app-rendered ad with an empty material.
 * Rendering puts the app's view into the ad view, and preparing reports the impression.
 */
public class NativeAd {

    private ATNativeEventListener eventListener;

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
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
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, new ATAdInfo());
        }
    }
}
