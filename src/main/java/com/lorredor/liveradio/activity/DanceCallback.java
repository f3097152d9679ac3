/*
 * Interstitial callback whose onNext calls the superclass first, then opens PublicRadioActivity
 * from the held ViewAllMusicRadioActivity with STATION set to "Dance".
 */
package com.lorredor.liveradio.activity;

import app.ads.TopOnAdsHelper;

import android.content.Intent;

class DanceCallback extends TopOnAdsHelper.InterstitialCallback {
    final ViewAllMusicRadioActivity activity;

    DanceCallback(ViewAllMusicRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        super.onNext();
        Intent intent = new Intent(activity, PublicRadioActivity.class);
        intent.putExtra("STATION","Dance");
        activity.startActivity(intent);
    }
}
