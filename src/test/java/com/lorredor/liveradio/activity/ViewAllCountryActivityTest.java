/*
 * Checks the all-countries screen with helpers shared from CountryRadioActivityTest: the full
 * list, a case-insensitive search that clears back to the full list, ascending and descending
 * sort, and that tapping a row opens CountryRadioActivity for that country, whose list shows its
 * stations.
 */
package com.lorredor.liveradio.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.R;

import java.util.Arrays;
import java.util.List;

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
public class ViewAllCountryActivityTest {

    @Test
    public void listSearchSortAndTapOpenTheCountrysStations() {
        ViewAllCountryActivity activity = start(ViewAllCountryActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> all = rows(list, R.id.countryName);
        // 103 countries; before any sort the list starts with India and USA rather than in
        // alphabetical order.
        assertEquals(103, all.size());
        assertEquals(Arrays.asList("India", "USA"), all.subList(0, 2));

        CountryRadioActivityTest.searchFindsNothing(activity, R.id.searchInput, list, R.id.countryName);
        // Upper-case input still matches, so the search ignores case.
        type(activity, R.id.searchInput, "TOBAGO");
        assertEquals(Arrays.asList("Trinidad & Tobago"), rows(list, R.id.countryName));
        type(activity, R.id.searchInput, "");
        // Emptying the search restores the original order exactly.
        assertEquals(all, rows(list, R.id.countryName));

        sort(activity, R.id.filterButton, R.id.sortDescButton);
        assertEquals("Vietnam", rows(list, R.id.countryName).get(0));
        sort(activity, R.id.filterButton, R.id.sortAscButton);
        assertEquals(Arrays.asList("Afghanistan", "Albania", "Algeria"), rows(list, R.id.countryName).subList(0, 3));
        // The ascending sort holds while filtering, so Albania leads the "al" results.
        type(activity, R.id.searchInput, "al");
        assertEquals("Albania", rows(list, R.id.countryName).get(0));

        // At this point the top row is Albania, filtered and sorted.
        list.getChildAt(0).performClick();
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountryRadioActivity.class.getName(), opened.getComponent().getClassName());
        // The country name is passed in the STATION extra.
        assertEquals("Albania", opened.getStringExtra("STATION"));
        CountryRadioActivity country = Robolectric.buildActivity(CountryRadioActivity.class, opened).setup().get();
        idle();
        assertEquals("Albania", ((TextView) country.findViewById(R.id.titleText)).getText().toString());
        assertEquals(Arrays.asList("Dune Wave FM"), rows(country.findViewById(R.id.stationList), R.id.titleText));
    }
}
