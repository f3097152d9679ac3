/*
 * Interstitial callback whose onNext runs the superclass step, then opens PublicRadioActivity from
 * the owning ViewAllMusicRadioActivity with STATION "Jazz".
 */
package com.lorredor.liveradio.activity;

import app.ads.TopOnAdsHelper;

import android.content.Intent;

class JazzCallback extends TopOnAdsHelper.InterstitialCallback {
    final ViewAllMusicRadioActivity activity;

    JazzCallback(ViewAllMusicRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        super.onNext();
        Intent intent = new Intent(activity, PublicRadioActivity.class);
        intent.putExtra("STATION","Jazz");
        activity.startActivity(intent);
    }
}
