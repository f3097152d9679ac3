package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the TopOn ad SDK's interstitial. With no network and no real ads, a load succeeds
 * at once and a show puts nothing on screen: it reports the ad shown and then closed. Every report
 * runs on the main thread, to the listener set by then.
 */
public class ATInterstitial {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ATInterstitialExListener listener;
    private boolean ready;

    /**
     * Context and placement id are ignored, whereas the real SDK uses the placement id to pick the
     * ad unit it loads.
     */
    public ATInterstitial(Context context, String placementId) {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** A loaded ad is shown once. */
    public void show(Activity activity) {
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(new ATAdInfo());
                listener.onInterstitialAdClose(new ATAdInfo());
            }
        });
    }
}
