package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the TopOn ad SDK's banner view: an empty view. With no network and no real ads, a
 * load succeeds at once.
 */
public class ATBannerView extends FrameLayout {

    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /** Reports the load on the main thread, to the listener set by then. */
    public void loadAd() {
        // Always succeeds, unlike the real SDK, which fetches an ad over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerLoaded();
            }
        });
    }
}
