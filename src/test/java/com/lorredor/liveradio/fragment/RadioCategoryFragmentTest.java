/*
 * Checks the category tab of MainActivity: its five station rows fill from data, and its headers
 * and genre cards open PublicRadioActivity with a STATION extra naming the list.
 * TopOnAdsHelper.rewardAdId is a static ad count. Empty or not a number opens a list at once,
 * while "1" puts a loading dialog and an interstitial before the start. The genre activity's ten
 * cards are checked the same way.
 */
package com.lorredor.liveradio.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import com.anythink.nativead.api.ATNativeAdView;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.PublicRadioActivity;
import com.lorredor.liveradio.activity.ViewAllMusicRadioActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lorredor.liveradio.activity.MainActivityTest.settle;
import static com.lorredor.liveradio.activity.MainActivityTest.startMain;
import static com.lorredor.liveradio.activity.MainActivityTest.tap;
import static com.lorredor.liveradio.activity.MainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioCategoryFragmentTest {

    /**
     * Starts a fresh MainActivity on each call and returns the fragment container after switching
     * tabs, so ids are looked up inside the shown tab.
     */
    private static View categoryTab() {
        MainActivity main = startMain(null);
        tap(main.findViewById(ViewIds.bottomNavigation), ViewIds.navCategory);
        return main.findViewById(ViewIds.fragmentContainer);
    }

    /** Taps the view and checks that PublicRadioActivity opens with this STATION. */
    private static void opensStations(View root, int id, String station) {
        opened(tap(root, id), station);
    }

    private static void opened(Intent intent, String station) {
        assertEquals(PublicRadioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(station, intent.getStringExtra("STATION"));
    }

    @Test
    public void fiveRowsFillFromTheirNodesAndHeadersAndCardsOpenTheirLists() {
        // With an empty count each click starts its list directly, so tap can read the intent at
        // once.
        TopOnAdsHelper.rewardAdId = "";
        View tab = categoryTab();
        int[] rows = {ViewIds.decadesRecyclerView, ViewIds.sportsRecyclerView, ViewIds.talkRecyclerView,
                ViewIds.newsRecyclerView, ViewIds.countryRecyclerView};
        String[][] names = {{"Route Sixty Six Oldies", "Neon Eighties", "Jukebox Nineties"}, {"Cancha Deportes", "Pampa Sport Radio"},
                {"Kitchen Table Talk", "Long Night Conversations"}, {"Morning Wire News", "Global Desk"}, {"Prairie Fiddle", "Dusty Boots FM"}};
        // containsAll rather than equals, because rows show more texts than the names. The shown
        // list doubles as the failure message.
        for (int i = 0; i < rows.length; i++) {
            List<String> shown = texts(tab.findViewById(rows[i]));
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList(names[i])));
        }

        opensStations(tab, ViewIds.decadesLayout, "Decades");
        opensStations(tab, ViewIds.sportsLayout, "Sports");
        opensStations(tab, ViewIds.talkLayout, "Talk");
        opensStations(tab, ViewIds.newsLayout, "News");
        opensStations(tab, ViewIds.countryLayout, "Country");
        opensStations(tab, ViewIds.pub_radio_card, "Public Radio");
        opensStations(tab, ViewIds.pop_card, "POP");
        opensStations(tab, ViewIds.rock_card, "Rock");
        opensStations(tab, ViewIds.music_card, "Music");
        // This header opens the genre grid rather than a station list.
        assertEquals(ViewAllMusicRadioActivity.class.getName(), tap(tab, ViewIds.publicRadioLayout).getComponent().getClassName());
    }

    @Test
    public void withAnAdCountCardsOpenTheirListsAfterTheInterstitial() {
        TopOnAdsHelper.rewardAdId = "1";
        View tab = categoryTab();
        // A plain click is used rather than tap, because nothing starts yet: the helper shows its
        // loading dialog while the interstitial loads.
        tab.findViewById(ViewIds.pop_card).performClick();
        assertTrue(TopOnAdsHelper.loadingDialog.isShowing());
        // peek leaves the queue untouched, and nothing may have started before the ad.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Settling runs the interstitial's posted load, show and close, after which the list
        // starts and the dialog is dismissed.
        settle();
        opened(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "POP");
        assertFalse(TopOnAdsHelper.loadingDialog.isShowing());

        ViewAllMusicRadioActivity genres = Robolectric.buildActivity(ViewAllMusicRadioActivity.class).setup().get();
        // Lets the native ad load before its view is looked for in nativeContainer.
        settle();
        assertTrue(((ViewGroup) genres.findViewById(ViewIds.nativeContainer)).getChildAt(0) instanceof ATNativeAdView);
        View root = genres.getWindow().getDecorView();
        // The two arrays pair by index, so the tenth card, othersCard, opens Others.
        int[] cards = {ViewIds.publicRadioCard, ViewIds.popCard, ViewIds.rockCard, ViewIds.musicCard, ViewIds.electronicCard,
                ViewIds.classicalCard, ViewIds.danceCard, ViewIds.christianCard, ViewIds.jazzCard, ViewIds.othersCard};
        String[] stations = {"Public Radio", "POP", "Rock", "Music", "Electronic", "Classical", "Dance", "Christian", "Jazz", "Others"};
        for (int i = 0; i < cards.length; i++) {
            opensStations(root, cards[i], stations[i]);
        }
        // A count that is not a number opens the list without an ad.
        TopOnAdsHelper.rewardAdId = "x";
        opensStations(root, ViewIds.jazzCard, "Jazz");
        // rewardAdId is static, so it is set back to empty for whatever runs next.
        TopOnAdsHelper.rewardAdId = "";
    }
}
