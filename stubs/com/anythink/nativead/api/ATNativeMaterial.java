package com.anythink.nativead.api;

import android.view.View;

/** Stand-in for the TopOn ad SDK's native-ad content: no real ads, so empty texts and no images or views. */
public class ATNativeMaterial {

    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getVideoUrl() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public String getAdFrom() {
        return "";
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(Object... params) {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }
}
