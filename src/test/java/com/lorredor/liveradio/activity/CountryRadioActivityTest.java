/*
 * Tests the country station screen under Robolectric and provides shared helpers for station
 * screens. start builds an activity with a "STATION" extra and idles; rows lays a RecyclerView out
 * on a tall screen and reads each row's title; type and sort act on the search field and the
 * bottom sort dialog, each idling afterwards. checkStationScreen chains them in order: sort before
 * load, list to grid, restart, grid to list, search, sort, tap. The two tests apply it to one
 * country and read another country's rows directly.
 */
package com.lorredor.liveradio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.R;

import model.Station;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountryRadioActivityTest {

    /**
     * Three seconds of main-looper time, enough for the posts queued by a start or input to run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static <T extends Activity> T start(Class<T> screen, String station) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null station starts the screen with no extra at all.
        if (station != null) {
            intent.putExtra("STATION", station);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The texts of view textId in the rows the list shows, after laying it out on a tall screen. */
    static List<String> rows(RecyclerView list, int textId) {
        // A 20,000 px tall layout makes the RecyclerView create a child for every row, so the
        // texts read back are the whole list in shown order, not just the rows that fit a phone
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void type(Activity activity, int fieldId, String text) {
        ((TextView) activity.findViewById(fieldId)).setText(text);
        idle();
    }

    /** Opens the bottom sort dialog with buttonId and checks the sort button sortId in it. */
    static void sort(Activity activity, int buttonId, int sortId) {
        activity.findViewById(buttonId).performClick();
        // The latest dialog is the one the sort button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(sortId).performClick();
        // closeButton dismisses the dialog; the check after idling proves it closed.
        dialog.findViewById(R.id.closeButton).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    static void searchFindsNothing(Activity activity, int fieldId, RecyclerView list, int textId) {
        // The rows before and after a query that matches no name must be equal, along with a "No
        // Data Found.." toast.
        List<String> before = rows(list, textId);
        type(activity, fieldId, "zzqx");
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows(list, textId));
    }

    /**
     * The station screen's rules: list or three-column grid, remembered in prefs "grid"/"is_grid"
     * across a restart, each station once in either mode, search by name, sort from the bottom
     * dialog (even before the stations arrive), and a tap opening the player. names: the node's
     * stations as the database lists them.
     */
    static void checkStationScreen(Class<? extends Activity> screen, String station, int listId,
                                   int searchId, int sortButtonId, String... names) {
        // The lifecycle is driven by hand, stopping before visible, so a sort can be chosen before
        // the stations load; the rows checked next are still expected in the database's order.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("STATION", station));
        // sorted before the stations arrive
        sort(controller.create().start().postCreate(null).resume().get(), sortButtonId, R.id.sortDescButton);
        Activity activity = controller.visible().get();
        RecyclerView list = activity.findViewById(listId);
        // The title shows the station extra exactly as passed.
        assertEquals(station, ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList(names), rows(list, R.id.titleText));

        activity.findViewById(R.id.gridButton).performClick();
        idle();
        // Grid mode uses three columns and must still show each name once, in the same order.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList(names), rows(list, R.id.titleText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridButton).getVisibility());
        // Switching to grid is stored under is_grid in the "grid" preferences.
        assertTrue(activity.getSharedPreferences("grid", 0).getBoolean("is_grid", false));

        // A fresh activity reads the stored preference and opens straight in grid mode.
        activity = start(screen, station);
        list = activity.findViewById(listId);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList(names), rows(list, R.id.titleText));
        activity.findViewById(R.id.listButton).performClick();
        idle();
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList(names), rows(list, R.id.titleText));
        // getBoolean's default is true here, so reading false proves list mode was stored, not
        // just absent.
        assertFalse(activity.getSharedPreferences("grid", 0).getBoolean("is_grid", true));

        searchFindsNothing(activity, searchId, list, R.id.titleText);
        String wanted = names[names.length - 1];
        // Four letters from inside the last name, upper-cased: "Island Carnival FM" gives "SLAN",
        // expected to match only that station, case-insensitively and mid-word.
        type(activity, searchId, wanted.substring(1, 5).toUpperCase());
        assertEquals(Arrays.asList(wanted), rows(list, R.id.titleText));
        type(activity, searchId, "");
        // Clearing the query brings back every station.
        assertEquals(names.length, rows(list, R.id.titleText).size());

        List<String> sorted = new ArrayList<>(Arrays.asList(names));
        // Expected order is case-insensitive, e.g. "Island Carnival FM" before "Steelpan Waves".
        sorted.sort(String::compareToIgnoreCase);
        sort(activity, sortButtonId, R.id.sortDescButton);
        List<String> shown = rows(list, R.id.titleText);
        // Descending puts the greatest name first and the smallest last: "Steelpan Waves" then
        // "Island Carnival FM".
        assertEquals(sorted.get(sorted.size() - 1), shown.get(0));
        assertEquals(sorted.get(0), shown.get(shown.size() - 1));
        sort(activity, sortButtonId, R.id.sortAscButton);
        assertEquals(sorted, rows(list, R.id.titleText));

        // In ascending order the second row is sorted.get(1), so this needs at least two names.
        list.getChildAt(1).performClick();
        idle();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped station as the MUSIC_BEAN Parcelable, checked by its
        // name.
        assertEquals(sorted.get(1), ((Station) player.getParcelableExtra("MUSIC_BEAN")).getName());
    }

    @Test
    public void countryScreenListsGridsSearchesSortsAndOpensThePlayer() {
        checkStationScreen(CountryRadioActivity.class, "Trinidad & Tobago", R.id.stationList,
                R.id.searchField, R.id.filterButton, "Steelpan Waves", "Island Carnival FM");
    }

    @Test
    public void uruguayReadsTheEnglishDefaultNode() {
        // Uruguay's three stations are expected in the order the database lists them, without any
        // search or sort applied.
        RecyclerView list = start(CountryRadioActivity.class, "Uruguay").findViewById(R.id.stationList);
        assertEquals(Arrays.asList("Harbour Lights Radio", "Open Road FM", "Quiet Hours"),
                rows(list, R.id.titleText));
    }
}
