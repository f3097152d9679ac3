/*
 * Checks the all-languages screen with the helpers from CountryRadioActivityTest: its full list, a
 * case-insensitive search, sorting both ways, and that a tapped row opens LanguageRadioActivity
 * with the language name. tap is the shared step that clicks a row and reads the extra it sent.
 * The second test checks the recent-chip row, which remembers taps across screens and is shown
 * only once something has been tapped.
 */
package com.lorredor.liveradio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorredor.liveradio.activity.CountryRadioActivityTest.idle;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.rows;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.sort;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.start;
import static com.lorredor.liveradio.activity.CountryRadioActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewAllLanguagesActivityTest {

    /** Taps the row showing name and returns the language screen's STATION extra it opened. */
    private static String tap(ViewAllLanguagesActivity activity, RecyclerView list, int textId, String name) {
        // Clicks the child whose position in the row-text list matches name; a name not on screen
        // gives index -1, getChildAt returns null, and the click fails with a
        // NullPointerException.
        list.getChildAt(rows(list, textId).indexOf(name)).performClick();
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageRadioActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("STATION");
    }

    @Test
    public void listSearchSortAndTapOpenTheLanguageScreen() {
        ViewAllLanguagesActivity activity = start(ViewAllLanguagesActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.allLanguagesList);
        List<String> all = rows(list, R.id.languageTitle);
        // 48 languages, with English first before any sort.
        assertEquals(48, all.size());
        assertEquals("English", all.get(0));

        CountryRadioActivityTest.searchFindsNothing(activity, R.id.searchInput, list, R.id.languageTitle);
        type(activity, R.id.searchInput, "FRAN");
        // The search ignores case and keeps both entries that differ only in case.
        assertEquals(Arrays.asList("Fran\u00e7ais", "fran\u00e7ais"), rows(list, R.id.languageTitle));
        type(activity, R.id.searchInput, "");

        sort(activity, R.id.sortButton, R.id.sortDescButton);
        assertEquals("\ud55c\uad6d\uc5b4", rows(list, R.id.languageTitle).get(0));
        sort(activity, R.id.sortButton, R.id.sortAscButton);
        // The ascending sort ignores case, so catalan, Croatian and czech interleave lower- and
        // upper-case names.
        assertEquals(Arrays.asList("catalan", "Croatian", "czech"), rows(list, R.id.languageTitle).subList(0, 3));

        // The language name comes back in the STATION extra unchanged.
        assertEquals("Croatian", tap(activity, list, R.id.languageTitle, "Croatian"));
    }

    @Test
    public void tappedLanguagesComeBackAsTheLastThreeRecentChips() {
        ViewAllLanguagesActivity activity = start(ViewAllLanguagesActivity.class, null);
        // No languages have been tapped yet, so the recent title is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.recentTitle).getVisibility());
        RecyclerView list = activity.findViewById(R.id.allLanguagesList);
        // Five taps with Deutsch repeated, each checked to open the screen for that name.
        for (String name : new String[]{"Deutsch", "English", "Deutsch", "Italiano", "Norsk"}) {
            assertEquals(name, tap(activity, list, R.id.languageTitle, name));
        }

        activity = start(ViewAllLanguagesActivity.class, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recentTitle).getVisibility());
        RecyclerView chips = activity.findViewById(R.id.recentLanguagesList);
        // Newest first, the chips show Norsk, Italiano, English: the second Deutsch tap does not
        // move it forward, so Deutsch keeps the place of its first tap and falls outside the last
        // three.
        assertEquals(Arrays.asList("Norsk", "Italiano", "English"), rows(chips, R.id.chipTitle));
        assertEquals("Italiano", tap(activity, chips, R.id.chipTitle, "Italiano"));
    }
}
