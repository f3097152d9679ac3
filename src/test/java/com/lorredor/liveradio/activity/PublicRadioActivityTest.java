/*
 * Runs the shared station-screen check from CountryRadioActivityTest on the genre screen for News,
 * passing its own list, search field and sort ids and two expected titles.
 */
package com.lorredor.liveradio.activity;

import app.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicRadioActivityTest {

    @Test
    public void genreScreenListsGridsSearchesSortsAndOpensThePlayer() {
        CountryRadioActivityTest.checkStationScreen(PublicRadioActivity.class, "News", R.id.stationList,
                R.id.searchField, R.id.sortButton, "Morning Wire News", "Global Desk");
    }
}
