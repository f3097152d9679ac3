/*
 * Interstitial callback that, when onNext fires, starts RadioPlayerActivity for one station with
 * the same extras and FLAG_ACTIVITY_NEW_TASK that StationAdapter uses on its direct path. It
 * reaches the context through the adapter's package-private field, so it must stay in
 * StationAdapter's package.
 */
package com.lorredor.liveradio.adapter;

import android.content.Intent;

import app.ads.TopOnAdsHelper;

import com.lorredor.liveradio.activity.RadioPlayerActivity;

import model.Station;

class StationPlayAction extends TopOnAdsHelper.InterstitialCallback {
    final StationAdapter stationAdapter;
    final Station station;
    final int position;

    StationPlayAction(StationAdapter adapter, Station station, int position) {
        this.stationAdapter = adapter;
        this.station = station;
        this.position = position;
    }

    @Override
    public void onNext() {
        // The helper's own onNext runs before the player is launched.
        super.onNext();
        Intent intent = new Intent(stationAdapter.context, RadioPlayerActivity.class);
        intent.putExtra("MUSIC_BEAN", station);
        intent.putExtra("POSITION", position);
        intent.putExtra("FROM", "MAIN");
        intent.putExtra("STATION_ID", station.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stationAdapter.context.startActivity(intent);
    }
}
