/*
 * Robolectric tests of the main screen, plus static helpers that other activity tests reuse.
 * startMain may first write a saved country code into the radio_station preferences and then
 * builds the activity. settle advances the main looper through two seconds of fake time so that
 * posted and delayed work finishes; tap and pickCountry call it after each action, so asserts see
 * the result. The tests cover bottom-navigation tab switching, the disc doing nothing with no
 * chosen station, two-step back handling with the exit dialog and its native ad, and the country
 * picker storing a code and restarting through the splash screen.
 */
package com.lorredor.liveradio.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.ViewIds;

import com.anythink.nativead.api.ATNativeAdView;
import com.lorredor.liveradio.adapter.StationAdapter2;
import com.lorredor.liveradio.fragment.HomeFragment;
import com.lorredor.liveradio.fragment.RadioCategoryFragment;
import com.lorredor.liveradio.fragment.SearchFragment;
import com.lorredor.liveradio.fragment.SettingsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main screen as the app opens it with this saved country code (null: none saved), settled. */
    public static MainActivity startMain(String savedCountry) {
        // Null skips the write, so any code stored earlier stays in effect. commit writes
        // synchronously, so the activity can read the value when it is created.
        if (savedCountry != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("radio_station", Context.MODE_PRIVATE)
                    .edit().putString("country_code", savedCountry).commit();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    public static void settle() {
        // idleFor runs every main-looper task due within two seconds of fake clock, delayed posts
        // included, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Every non-empty text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty texts are dropped, and a view is added before its children, which gives
        // depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the view with this id and returns the screen the app starts (null: none). */
    public static Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
        // The application's shadow records starts made from any activity, so a tap inside a
        // fragment or dialog is caught too. Reading it also consumes that start, and null means
        // nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks the country with this display name from the picker's list. */
    public static void pickCountry(View picker, String name) {
        picker.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
        for (int i = 0; i < items.size(); i++) {
            // Each item is expected to end with two spaces and then the display name; matching
            // only that tail ignores whatever comes before it.
            if (items.get(i).toString().endsWith("  " + name)) {
                shadowOf(dialog).clickOnItem(i);
                settle();
                return;
            }
        }
        // The failure message lists every item, which shows what the picker actually offered.
        throw new AssertionError(name + " not in " + items);
    }

    @Test
    public void bottomNavigationSwitchesTheFourTabs() {
        MainActivity main = startMain(null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof HomeFragment);
        // Items and expected fragment classes are paired by index, and ending on Home checks the
        // return to the first tab.
        int[] items = {ViewIds.navCategory, ViewIds.navSearch, ViewIds.navSettings, ViewIds.navHome};
        Class<?>[] tabs = {RadioCategoryFragment.class, SearchFragment.class, SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            tap(main.findViewById(ViewIds.bottomNavigation), items[i]);
            assertEquals(tabs[i], main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer).getClass());
        }
    }

    @Test
    public void theDiscOpensNothingBeforeAStationIsChosen() {
        MainActivity main = startMain(null);
        // as before Home's list has arrived
        StationAdapter2.currentStation = null;
        RadioPlayerActivity.currentStation = null;
        // Tapping from the decor view finds the disc wherever it sits in the window; a null intent
        // means no screen was started.
        assertNull(tap(main.getWindow().getDecorView(), ViewIds.stationImage));
    }

    @Test
    public void backOnceToastsThenEveryBackOpensTheExitDialogWithItsNativeAd() {
        MainActivity main = startMain(null);
        main.onBackPressed();
        assertEquals(" Press Back again to Exit ", ShadowToast.getTextOfLatestToast());
        // The first back only shows a toast: either no dialog exists yet or the latest one is not
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        // Settling lets the ad load finish, so the dialog holds the ad view and has hidden its
        // shimmer placeholder.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup adContainer = dialog.findViewById(ViewIds.nativeAdContainer);
        assertTrue(adContainer.getChildAt(0) instanceof ATNativeAdView);
        assertEquals(View.GONE, dialog.findViewById(ViewIds.dialogShimmer).getVisibility());
        // the ad's close button takes it away
        dialog.findViewById(ViewIds.nativeDislike).performClick();
        assertEquals(0, adContainer.getChildCount());
        dialog.findViewById(ViewIds.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog but leaves the activity running.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        settle();
        // There is still only one toast, because after the first back every back goes straight to
        // the dialog.
        assertEquals(1, ShadowToast.shownToastCount());
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(ViewIds.exitButton).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pickingACountryStoresItsCodeAndRestartsSoHomeListsItsStations() {
        MainActivity main = startMain(null);
        // Visiting Settings first must not take over the top bar's picker.
        tap(main.findViewById(ViewIds.bottomNavigation), ViewIds.navSettings);
        tap(main.findViewById(ViewIds.bottomNavigation), ViewIds.navHome);
        pickCountry(main.findViewById(ViewIds.countryCodePicker), "Ukraine");

        assertEquals("UA", main.getSharedPreferences("radio_station", Context.MODE_PRIVATE).getString("country_code", null));
        // The restart goes through the splash screen, and main finishes so that a fresh instance
        // reads the new code.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Null here leaves the code stored by the pick in place, so the new instance's picker and
        // Home list must reflect it.
        MainActivity again = startMain(null);
        assertTrue(((TextView) again.findViewById(ViewIds.countryCodePicker)).getText().toString().endsWith("UA"));
        List<String> home = texts(again.findViewById(ViewIds.rv_stations));
        assertTrue(home.toString(), home.containsAll(Arrays.asList("Steppe Rock", "Black Sea Guitars")));
    }
}
