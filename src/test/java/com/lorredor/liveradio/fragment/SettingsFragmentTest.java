/*
 * Checks the settings tab of MainActivity. With a saved country code the tab shows that code, and
 * its rows start the recordings and alarms screens, the store page, a share chooser and the
 * privacy page. Picking a country stores its code and restarts the app from SplashActivity.
 */
package com.lorredor.liveradio.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.ViewIds;

import com.lorredor.liveradio.activity.AlarmListActivity;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.RecordingListActivity;
import com.lorredor.liveradio.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorredor.liveradio.activity.MainActivityTest.pickCountry;
import static com.lorredor.liveradio.activity.MainActivityTest.startMain;
import static com.lorredor.liveradio.activity.MainActivityTest.tap;
import static com.lorredor.liveradio.activity.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Both the rate intent's data and the shared text are expected to be exactly this page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.lorredor.liveradio";

    private static View settingsTab(MainActivity main) {
        tap(main.findViewById(ViewIds.bottomNavigation), ViewIds.navSettings);
        return main.findViewById(ViewIds.fragmentContainer);
    }

    @Test
    public void rowsOpenRecordingsAlarmsStorePageShareAndPrivacy() {
        View tab = settingsTab(startMain("UA"));
        // With UA saved, the name field shows the code itself and the picker text ends with it.
        assertEquals("UA", ((TextView) tab.findViewById(ViewIds.country_name)).getText().toString());
        assertTrue(((TextView) tab.findViewById(ViewIds.country_picker)).getText().toString().endsWith("UA"));

        assertEquals(RecordingListActivity.class.getName(), tap(tab, ViewIds.recordings_button).getComponent().getClassName());
        assertEquals(AlarmListActivity.class.getName(), tap(tab, ViewIds.alarms_button).getComponent().getClassName());

        Intent rate = tap(tab, ViewIds.rate_button);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        // Share goes through a chooser, and the plain-text SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = tap(tab, ViewIds.share_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = tap(tab, ViewIds.privacy_button);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
    }

    @Test
    public void pickingACountryHereStoresItsCodeAndHomeThenListsItsStations() {
        MainActivity main = startMain(null);
        // The country is chosen by its shown name, and code CH is expected under country_code in
        // the radio_station preferences.
        pickCountry(settingsTab(main).findViewById(ViewIds.country_picker), "Switzerland");
        assertEquals("CH", main.getSharedPreferences("radio_station", Context.MODE_PRIVATE).getString("country_code", null));
        // Choosing a country restarts from SplashActivity and finishes this MainActivity.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // startMain(null) is expected to keep the stored CH, so the new home lists that country's
        // stations.
        assertTrue(texts(startMain(null).findViewById(ViewIds.rv_stations)).contains("Lakeside Public Radio"));
    }
}
