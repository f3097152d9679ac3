/*
 * Runs the shared station-screen check from CountryRadioActivityTest on the language screen for
 * English, passing its list, search box and sort button ids and three expected station titles.
 */
package com.lorredor.liveradio.activity;

import app.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageRadioActivityTest {

    @Test
    public void languageScreenListsGridsSearchesSortsAndOpensThePlayer() {
        CountryRadioActivityTest.checkStationScreen(LanguageRadioActivity.class, "English", R.id.recyclerView,
                R.id.searchBox, R.id.sortButton, "Harbour Lights Radio", "Open Road FM", "Quiet Hours");
    }
}
