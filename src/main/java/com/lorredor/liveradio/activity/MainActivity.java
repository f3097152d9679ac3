/*
 * Runs the app's main screen, where a bottom navigation bar swaps four fragments into one
 * container, a country picker saves its code and restarts through the splash screen, and a station
 * cover spins while audio plays and opens the player when tapped. The prefs, picker, country code
 * and cover view are public static fields. A "calledOnce" flag in the default preferences splits
 * the first resume or tap from later ones: the first one uses the adapter's station, and later
 * ones prefer the player's own station. Opening the player goes through an interstitial whenever a
 * reward ad id is set. Pressing back twice shows an exit dialog that carries a native ad.
 */
package com.lorredor.liveradio.activity;

import app.AnimRes;
import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import common.PlaybackManager;
import util.SessionHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.StationAdapter2;
import com.lorredor.liveradio.countrycodepicker.CountryCode;
import com.lorredor.liveradio.countrycodepicker.CountryCodePicker;
import com.lorredor.liveradio.fragment.HomeFragment;
import com.lorredor.liveradio.fragment.RadioCategoryFragment;
import com.lorredor.liveradio.fragment.SearchFragment;
import com.lorredor.liveradio.fragment.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity {

    private FirebaseAnalytics analytics;

    /**
     * Private prefs named "radio_station" that hold "country_code". The field is static and is
     * assigned on each onCreate, so it keeps its value after this instance is gone.
     */
    public static SharedPreferences radioStationPrefs;
    public static CountryCodePicker countryPicker;
    /**
     * Read from prefs in onCreate. It is the empty string when no country has been saved, and that
     * empty value is passed to the picker unchanged.
     */
    public static String countryCode;
    /**
     * A static handle to this screen's cover view. onResume and playStation load covers into it
     * through this static reference.
     */
    public static ImageView stationImage;
    BottomNavigationView bottomNav;
    Fragment currentFragment;
    ShimmerFrameLayout shimmerLayout;
    SharedPreferences defaultPrefs;
    SessionHelper sessionHelper;
    /**
     * Counts back presses for the life of this instance. It starts at zero, so the first press
     * only shows a toast.
     */
    int backPressCount;
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener = this::selectFragment;

    /**
     * Builds a new fragment for the chosen menu id and replaces the container's content, so
     * reselecting the current tab recreates its fragment. An id that matches none of the four
     * leaves currentFragment as it was. The null check then skips the transaction only when no tab
     * has been chosen yet, because the first home fragment from onCreate is not stored in this
     * field.
     */
    private boolean selectFragment(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == ViewIds.navHome) {
            currentFragment = new HomeFragment();
        } else if (id == ViewIds.navCategory) {
            currentFragment = new RadioCategoryFragment();
        } else if (id == ViewIds.navSearch) {
            currentFragment = new SearchFragment();
        } else if (id == ViewIds.navSettings) {
            currentFragment = new SettingsFragment();
        }

        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.fragmentContainer, currentFragment)
                    .commit();
        }
        // Returning true tells the bottom navigation view to show the item as selected.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(LayoutIds.activityMain);

            analytics = FirebaseAnalytics.getInstance(this);
      sessionHelper = new SessionHelper(this);
            // The prefs must be assigned before the saved country code is read a few lines below.
            radioStationPrefs= getSharedPreferences("radio_station", MODE_PRIVATE);
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

    // Starts loading the interstitial under the id from resources; playStation later shows ads
    // under the same id.
    TopOnAdsHelper.preloadInterstitial(this, getString(ResourceIds.interstitialAdId));
            countryPicker = findViewById(ViewIds.countryCodePicker);
            countryCode = radioStationPrefs.getString("country_code", "");
            countryPicker.setCountryForNameCode(countryCode);
            countryPicker.setOnCountryChangeListener(this::saveCountryAndRestart);

            stationImage =findViewById(ViewIds.stationImage);
            stationImage.setOnClickListener(this::playStation);

            bottomNav =  findViewById(ViewIds.bottomNavigation);
            bottomNav.setOnNavigationItemSelectedListener(navListener);
            // The initial home tab is committed directly and is not kept in currentFragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.fragmentContainer, new HomeFragment())
                    .commit();

    }

    /**
     * The code is taken from the country picked, not from the static countryPicker, which
     * SettingsFragment points at its own picker. The prefs are assigned in onCreate before this
     * listener is attached, so the branch runs whenever it is triggered from here.
     */
    private void saveCountryAndRestart(CountryCode country) {
      String newCountryCode = country.getNameCode();

      if (radioStationPrefs != null) {
        radioStationPrefs.edit()
                .putString("country_code", newCountryCode)
                .apply();

        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        // finish() closes this screen once the splash has been started, so only the relaunched
        // flow remains.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
      }
    }

    @Override
    public void onBackPressed() {

        // The second back press opens the exit dialog
        backPressCount++;
        // Example: press 1 gives the toast, press 2 opens the dialog, and press 3 opens it again,
        // since nothing in this class resets the count.
        if (backPressCount > 1) {
            showExitDialog();
        } else {
            Toast.makeText(getApplicationContext(), " Press Back again to Exit ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the player screen's static manager at the singleton before it is queried, so
        // isPlaying below works even if the player screen never ran.
        RadioPlayerActivity.playbackManager = PlaybackManager.getInstance();
        Animation animmyRotation = AnimationUtils.loadAnimation(this, AnimRes.rotate);

        // Runs on every resume, so coming back from the player shows the current playing state:
        // spinning while playing, still otherwise.
        if (RadioPlayerActivity.playbackManager.isPlaying()) {
            stationImage.startAnimation(animmyRotation);
        } else {
            stationImage.clearAnimation();
        }

        // On the first resume for this install's default prefs, the flag is set with commit(),
        // which writes synchronously. Then the adapter's station cover is shown, or the
        // placeholder. playStation checks the same flag, so whichever runs first uses it up.
        if (!defaultPrefs.getBoolean("calledOnce", false)) {
            defaultPrefs.edit().putBoolean("calledOnce", true).commit();
            if (StationAdapter2.currentStation != null) {
                String coverlink = StationAdapter2.currentStation.getLogoUrl();
                Glide.with(this)
                        .load(coverlink)
                        .placeholder(DrawableRes.stationPlaceholder)
                        .into(MainActivity.stationImage);
            } else {
                MainActivity.stationImage.setImageDrawable(getDrawable(DrawableRes.stationPlaceholder));
            }
        } else {
            // After the first time, the player's station is preferred for the cover, then the
            // adapter's station, then the placeholder.
            if (RadioPlayerActivity.currentStation != null) {


                if (RadioPlayerActivity.currentStation != null) {
                    String coverlink = RadioPlayerActivity.currentStation.getLogoUrl();
                    Glide.with(this)
                            .load(coverlink)
                            .placeholder(DrawableRes.stationPlaceholder)
                            .into(MainActivity.stationImage);

                } else {
                    MainActivity.stationImage.setImageDrawable(getDrawable(DrawableRes.stationPlaceholder));

                }
            } else {
                if (StationAdapter2.currentStation != null) {
                    String coverlink = StationAdapter2.currentStation.getLogoUrl();
                    Glide.with(this)
                            .load(coverlink)
                            .placeholder(DrawableRes.stationPlaceholder)
                            .into(MainActivity.stationImage);
                } else {
                    MainActivity.stationImage.setImageDrawable(getDrawable(DrawableRes.stationPlaceholder));
                }
            }
        }
    }

    /**
     * Picks a station, loads its cover, and opens the player with the extras MUSIC_BEAN, POSITION,
     * FROM="MAIN" and STATION_ID. On the first tap, or when the player has no station, it uses the
     * adapter's station with position 0 and that station's id. Otherwise it uses the player's
     * station with its stored launch position and station id.
     */
    private void playStation(View v) {
        if (!defaultPrefs.getBoolean("calledOnce", false)) {
            defaultPrefs.edit().putBoolean("calledOnce", true).commit();
            if (StationAdapter2.currentStation != null) {
                String coverlink = StationAdapter2.currentStation.getLogoUrl();
                Glide.with(this)
                        .load(coverlink)
                        .placeholder(DrawableRes.stationPlaceholder)
                        .into(MainActivity.stationImage);
            } else {
                MainActivity.stationImage.setImageDrawable(getDrawable(DrawableRes.stationPlaceholder));
            }

              // The reward id is trimmed. When it is non-empty it must parse as an int placement
              // id. Example: " 12 " becomes 12, the ad flow runs, and the player opens from
              // onNext. A value such as "abc" throws NumberFormatException, which is caught and
              // printed, and then no player is opened. An empty id opens the player directly with
              // no ad.
              String rewardAdId = TopOnAdsHelper.rewardAdId.trim();
              if (!rewardAdId.isEmpty()) {
                try {
                  int placementId = Integer.parseInt(rewardAdId);
                  TopOnAdsHelper.showInterstitial(this, getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                    @Override
                    public void onNext() {
                      super.onNext();
                      Intent intent = new Intent(MainActivity.this, RadioPlayerActivity.class);
                      // From the adapter branch the station is sent together with position 0 and
                      // the station's own id.
                      intent.putExtra("MUSIC_BEAN", StationAdapter2.currentStation);
                      intent.putExtra("POSITION", 0);
                      intent.putExtra("FROM", "MAIN");
                      intent.putExtra("STATION_ID", StationAdapter2.currentStation.getId());
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      startActivity(intent);
                    }
                  }, placementId);
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              } else {
                Intent intent = new Intent(MainActivity.this, RadioPlayerActivity.class);
                intent.putExtra("MUSIC_BEAN", StationAdapter2.currentStation);
                intent.putExtra("POSITION", 0);
                intent.putExtra("FROM", "MAIN");
                intent.putExtra("STATION_ID", StationAdapter2.currentStation.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
              }
        } else {
            if (RadioPlayerActivity.currentStation != null) {


                if (RadioPlayerActivity.currentStation != null) {
                    String coverlink = RadioPlayerActivity.currentStation.getLogoUrl();
                    Glide.with(this)
                            .load(coverlink)
                            .placeholder(DrawableRes.stationPlaceholder)
                            .into(MainActivity.stationImage);

                } else {
                    MainActivity.stationImage.setImageDrawable(getDrawable(DrawableRes.stationPlaceholder));

                }
                // Same ad gate as the first-tap branch, but the launch carries the player's stored
                // station, launch position and station id.
                String rewardAdId = TopOnAdsHelper.rewardAdId.trim();
                if (!rewardAdId.isEmpty()) {
                  try {
                    int placementId = Integer.parseInt(rewardAdId);
                    TopOnAdsHelper.showInterstitial(this, getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                      @Override
                      public void onNext() {
                        super.onNext();
                        Intent intent = new Intent(MainActivity.this, RadioPlayerActivity.class);
                        intent.putExtra("MUSIC_BEAN", RadioPlayerActivity.currentStation);
                        intent.putExtra("POSITION", RadioPlayerActivity.launchPosition);
                        intent.putExtra("FROM", "MAIN");
                        intent.putExtra("STATION_ID", RadioPlayerActivity.launchStationId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                      }
                    }, placementId);
                  } catch (NumberFormatException e) {
                    e.printStackTrace();
                  }
                } else {
                  Intent callPlayerIntent = new Intent(MainActivity.this, RadioPlayerActivity.class);
                  callPlayerIntent.putExtra("MUSIC_BEAN", RadioPlayerActivity.currentStation);
                  callPlayerIntent.putExtra("POSITION", RadioPlayerActivity.launchPosition);
                  callPlayerIntent.putExtra("FROM", "MAIN");
                  callPlayerIntent.putExtra("STATION_ID", RadioPlayerActivity.launchStationId);
                  callPlayerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  startActivity(callPlayerIntent);
                }
            } else if (StationAdapter2.currentStation != null) {
                // With no player station, this falls back to the adapter's station for both the
                // cover and the launch, and next and previous step through the adapter's list.
                // With no station chosen at all, the tap does nothing.
                PlaybackManager.getInstance().setStations(StationAdapter2.stations);
                String coverlink = StationAdapter2.currentStation.getLogoUrl();
                Glide.with(this)
                        .load(coverlink)
                        .placeholder(DrawableRes.stationPlaceholder)
                        .into(MainActivity.stationImage);
              String rewardAdId = TopOnAdsHelper.rewardAdId.trim();
              if (!rewardAdId.isEmpty()) {
                try {
                  int placementId = Integer.parseInt(rewardAdId);
                  TopOnAdsHelper.showInterstitial(this, getString(ResourceIds.interstitialAdId), TopOnAdsHelper.bannerAdId, new TopOnAdsHelper.InterstitialCallback() {
                    @Override
                    public void onNext() {
                      super.onNext();
                      Intent intent = new Intent(MainActivity.this, RadioPlayerActivity.class);
                      intent.putExtra("MUSIC_BEAN", StationAdapter2.currentStation);
                      intent.putExtra("POSITION", 0);
                      intent.putExtra("FROM", "MAIN");
                      intent.putExtra("STATION_ID", StationAdapter2.currentStation.getId());
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      startActivity(intent);
                    }
                  }, placementId);
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              } else {
                Intent intent = new Intent(MainActivity.this, RadioPlayerActivity.class);
                intent.putExtra("MUSIC_BEAN", StationAdapter2.currentStation);
                intent.putExtra("POSITION", 0);
                intent.putExtra("FROM", "MAIN");
                intent.putExtra("STATION_ID", StationAdapter2.currentStation.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
              }
            }
        }

    }

    /**
     * Builds a new dialog on each call. The shimmerLayout field is overwritten with the shimmer
     * view of the newest dialog.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(LayoutIds.dialogExit);
        shimmerLayout  = dialog.findViewById(ViewIds.dialogShimmer);
        RelativeLayout nativeBannerLayout =  dialog.findViewById(ViewIds.nativeAdContainer);
    // Hands the dialog's ad container and its shimmer view to the ads helper before the dialog is
    // shown.
    TopOnAdsHelper.loadNativeAd(this, nativeBannerLayout, shimmerLayout);
        dialog.findViewById(ViewIds.cancelButton).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.findViewById(ViewIds.exitButton).setOnClickListener(this::exitApp);
        // With bottom gravity and zero x/y offsets, the dialog sits on the bottom edge. Its width
        // is set to the full display width in pixels.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    private void exitApp(View v) {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        finishAffinity();

    }

    /**
     * Only dismisses the dialog; the app stays open and the back count keeps its value.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
