/*
 * Checks for a network, fetches Firebase Remote Config, stores its "multipleClickAd" value as the
 * reward ad id, and shows an interstitial before moving on. The "locked" preference decides where
 * to go next: the first run goes to IntroActivity and sets the preference, and later runs go to
 * MainActivity. With no network, or if the fetch fails, the screen stays where it is and nothing
 * further happens.
 */
package com.lorredor.liveradio.activity;

import com.google.android.gms.tasks.Task;

import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashActivity extends AppCompatActivity {

    SharedPreferences prefs;
    boolean locked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySplash);

        prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        locked = prefs.getBoolean("locked", false);

        if (isNetworkAvailable()) {
            fetchRemoteConfig();
        } else {
            Toast.makeText(SplashActivity.this, "Internet Connection Is Required", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come first.
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        long cacheAndNumberAds = 5L;
        // A minimum fetch interval of 5 seconds means nearly every launch fetches fresh values
        // instead of using cached ones.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheAndNumberAds).build();
        mFirebaseRemoteConfig.setConfigSettings(remoteConfigSettings);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            onConfigFetched(mFirebaseRemoteConfig, task);
        });
    }

    private void onConfigFetched(FirebaseRemoteConfig mFirebaseRemoteConfig, Task task) {
        if (task.isSuccessful()) {
            // This second fetchAndActivate is not awaited; the value read next comes from the
            // fetch that has already completed.
            mFirebaseRemoteConfig.fetchAndActivate();
            TopOnAdsHelper.rewardAdId = mFirebaseRemoteConfig.getString("multipleClickAd");
            Log.e("LLL_CLICKED: ", mFirebaseRemoteConfig.getString("multipleClickAd") + " *******************");
            showAdThenNext();
        }
    }

    public void showAdThenNext() {
        TopOnAdsHelper.loadInterstitialAd(this, getString(ResourceIds.splashAdUnit), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
            @Override
            public void onNext() {
                super.onNext();
                // finish() in both branches removes the splash screen from the back stack.
                if (!locked) {
                    prefs.edit().putBoolean("locked", true).apply();
                    Intent i = new Intent(SplashActivity.this, IntroActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }

            }
        });
    }
}
