/*
 * Checks the all-stations screen, which takes its station set from the static
 * MainActivity.countryCode when it starts, so the field is set before each start. The first test
 * covers the list, search, sort and that taps on an earlier screen still use that screen's own
 * list. The second test covers the recent row, filled by opening stations in the player and shown
 * newest first.
 */
package com.lorredor.liveradio.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.R;

import common.PlaybackManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lorredor.liveradio.activity.CountryRadioActivityTest.idle;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.rows;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.sort;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.start;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewAllStationActivityTest {

    @Test
    public void savedCountrysNodeWithSearchAndSort() {
        // The screen reads this code as it starts, so it must be set before start.
        MainActivity.countryCode = "UY";
        ViewAllStationActivity activity = start(ViewAllStationActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.stationRecyclerView);
        // Stations first appear in alphabetical order.
        assertEquals(Arrays.asList("Harbour Lights Radio", "Open Road FM", "Quiet Hours"), rows(list, R.id.titleText));

        CountryRadioActivityTest.searchFindsNothing(activity, R.id.searchView, list, R.id.titleText);
        type(activity, R.id.searchView, "road");
        assertEquals(Arrays.asList("Open Road FM"), rows(list, R.id.titleText));
        sort(activity, R.id.filterButton, R.id.sortDescButton);
        // Sorting a single filtered result changes nothing; the real check is that clearing the
        // search below keeps the descending order.
        assertEquals(Arrays.asList("Open Road FM"), rows(list, R.id.titleText));
        type(activity, R.id.searchView, "");
        assertEquals(Arrays.asList("Quiet Hours", "Open Road FM", "Harbour Lights Radio"), rows(list, R.id.titleText));
        sort(activity, R.id.filterButton, R.id.sortAscButton);
        assertEquals(Arrays.asList("Harbour Lights Radio", "Open Road FM", "Quiet Hours"), rows(list, R.id.titleText));

        // An empty code gives a different set of three stations.
        MainActivity.countryCode = "";
        RecyclerView other = start(ViewAllStationActivity.class, null).findViewById(R.id.stationRecyclerView);
        assertEquals(Arrays.asList("Lotus Beat FM", "Monsoon Radio", "Ganga Talk"), rows(other, R.id.titleText));
        // the first screen's rows still step through its own list
        list.getChildAt(2).performClick();
        // Tapping the first screen's third row after a second screen was opened loads the first
        // screen's stations into PlaybackManager, so index 2 is Quiet Hours and not Ganga Talk.
        assertEquals("Quiet Hours", PlaybackManager.getInstance().getStation(2).getName());

        MainActivity.countryCode = "KM";
        list = start(ViewAllStationActivity.class, null).findViewById(R.id.stationRecyclerView);
        // The code "KM" shows the same three stations as "UY".
        assertEquals(Arrays.asList("Harbour Lights Radio", "Open Road FM", "Quiet Hours"), rows(list, R.id.titleText));
    }

    @Test
    public void stationsPlayedInThePlayerShowInTheRecentRowLastFirst() {
        MainActivity.countryCode = "TT";
        ViewAllStationActivity activity = start(ViewAllStationActivity.class, null);
        // The recent row stays hidden until a station has been played.
        assertEquals(View.GONE, activity.findViewById(R.id.recentTitle).getVisibility());
        RecyclerView list = activity.findViewById(R.id.stationRecyclerView);
        assertEquals(Arrays.asList("Steelpan Waves", "Island Carnival FM"), rows(list, R.id.titleText));
        for (int i = 0; i < 2; i++) {
            // Each tap starts the player with an intent; setting up that player is what records
            // the station as recent.
            list.getChildAt(i).performClick();
            idle();
            Intent player = shadowOf(activity).getNextStartedActivity();
            Robolectric.buildActivity(RadioPlayerActivity.class, player).setup();
            idle();
        }

        activity = start(ViewAllStationActivity.class, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recentTitle).getVisibility());
        // Reverse order of play: the station opened second is listed first.
        assertEquals(Arrays.asList("Island Carnival FM", "Steelpan Waves"),
                rows(activity.findViewById(R.id.recentRecyclerView), R.id.titleText));
    }
}
