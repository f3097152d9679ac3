/*
 * Robolectric tests of the station player and the screens around it, driven the way a user moves
 * through the app. openStation clears the shared PlaybackManager, opens main, follows View all to
 * the station list, taps a row and builds the player from the intent that tap started. Station
 * URLs point at the loopback address, and a LocalServer is kept open while a stream must load.
 * startService builds RadioService from the start intent the player sent, and waitFor and
 * waitForPlaying poll while ExoPlayer's threads run. The tests cover playback start, next and
 * previous, the idle prompt, the volume panel, the ticker stopping, sharing, favourites, recents
 * and the spinning disc on main.
 */
package com.lorredor.liveradio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorredor.liveradio.LocalServer;
import com.lorredor.liveradio.fragment.FavoriteFragment;
import com.lorredor.liveradio.fragment.FragmentRecent;
import com.lorredor.liveradio.fragment.SearchFragment;
import com.lorredor.liveradio.services.RadioService;

import common.PlaybackManager;
import model.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioPlayerActivityTest {

    public static void idle(int seconds) {
        // Runs the main-looper tasks due within that many seconds of fake time without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lays the list out and gives the titles of its rows. */
    static List<String> titles(RecyclerView list) {
        // Idling first lets pending adapter updates reach the list before it is measured.
        idle(1);
        // Without an explicit measure and layout at 1080 by 1920, no rows are attached and
        // getChildCount would be zero; only the rows that fit this size are listed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain a titleText view, otherwise the cast and getText fail with an
            // exception.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleText)).getText().toString());
        }
        return titles;
    }

    /** Taps row index of the list and opens the player the row starts. */
    static RadioPlayerActivity openRow(RecyclerView list, int index) {
        // Calling titles lays the list out so that the row at index exists as a child.
        titles(list);
        list.getChildAt(index).performClick();
        // Three seconds of fake time let the click's work finish before the started intent is
        // read.
        idle(3);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), open.getComponent().getClassName());
        // The player is built from the very intent the row sent, so its extras match what the app
        // would deliver.
        return Robolectric.buildActivity(RadioPlayerActivity.class, open).setup().get();
    }

    /** Main → Stations "View all" → row index → player, as a user gets there. */
    public static RadioPlayerActivity openStation(int index) {
        // a fresh start: the singleton outlives earlier tests in this JVM
        PlaybackManager.getInstance().clear();
        // Main is built from scratch, and three idle seconds let its station list load before View
        // all is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        main.findViewById(R.id.ll_view_all_stations).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(ViewAllStationActivity.class, all).setup().get();
        idle(3);
        // Row order follows that list; in these tests, index 1 opens Monsoon Radio.
        return openRow(list.findViewById(R.id.stationRecyclerView), index);
    }

    /** Creates the service the player started and hands it the start intent. */
    public static ServiceController<RadioService> startService(Activity player) {
        // The player must already have started the service. Reading the next started service
        // consumes it, so a second call gets the one after it.
        Intent intent = shadowOf(player).getNextStartedService();
        assertEquals(RadioService.class.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1, delivering the intent as the first
        // start.
        return Robolectric.buildService(RadioService.class, intent).create().startCommand(0, 1);
    }

    /** ExoPlayer loads on its own thread: waits up to 10 s for the server to see path. */
    public static boolean waitFor(LocalServer server, String path) throws InterruptedException {
        // Polls for up to 100 rounds of 100 ms fake time plus 50 ms real sleep. The sleep lets the
        // player's own threads reach the server, and the idle runs what they post back to the main
        // thread. The result is checked once more so that a path seen in the last round still
        // counts.
        for (int i = 0; i < 100 && !server.requests.contains(path); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return server.requests.contains(path);
    }

    /** Waits up to 10 s, ExoPlayer's threads running, for the service to tell the stream plays. */
    public static boolean waitForPlaying() throws InterruptedException {
        // Uses the same polling as waitFor but ends when PlaybackManager reports playing.
        for (int i = 0; i < 100 && !PlaybackManager.getInstance().isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return PlaybackManager.getInstance().isPlaying();
    }

    /** Starts the service the player started and serves its stream until it plays. */
    public static ServiceController<RadioService> play(Activity player) throws Exception {
        // The server closes when the method returns, which happens only after play was observed;
        // it only has to serve the stream up to that point.
        try (LocalServer server = new LocalServer()) {
            ServiceController<RadioService> service = startService(player);
            // If play never starts within the wait, this assert fails before the service is
            // returned.
            assertTrue(waitForPlaying());
            return service;
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int icon(Activity activity, int id) {
        // Compares drawables by the resource id they were created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The view of the type's fragment that the activity shows. */
    static View tab(FragmentActivity activity, Class<?> type) {
        // Takes the first matching fragment; if none is attached, Optional.get throws
        // NoSuchElementException.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void openingARowPlaysItsStreamThroughTheService() throws Exception {
        try (LocalServer server = new LocalServer()) {
            RadioPlayerActivity player = openStation(1);
            // The static currentStation holds what the player shows, and it must be the very
            // object that PlaybackManager tracks.
            Station station = RadioPlayerActivity.currentStation;
            assertEquals("Monsoon Radio", text(player, R.id.station_name));
            // values lists the station's getters in a fixed order, so each expected string lines
            // up with one getter.
            assertEquals(Arrays.asList("f24bcee2-dee5-5a2e-a853-962ca9ce32d9", "Monsoon Radio",
                    "http://127.0.0.1:8089/stream/monsoon-radio.mp3", "http://127.0.0.1:8089/logo/monsoon-radio.png",
                    "indian,classical", "IN", "Kerala", "malayalam", "114", "MP3", "128", "0"), values(station));
            assertSame(station, PlaybackManager.getInstance().getCurrentStation());

            ServiceController<RadioService> service = startService(player);
            // The stream path reaching the server shows that the service started loading it.
            assertTrue(waitFor(server, "/stream/monsoon-radio.mp3"));
            // the label shows until the service tells the stream is ready
            assertEquals(View.VISIBLE, player.findViewById(R.id.now_playing).getVisibility());
            assertTrue(waitForPlaying());
            // Once the service reports playing, the label hides and the play button shows the
            // pause icon.
            assertEquals(View.INVISIBLE, player.findViewById(R.id.now_playing).getVisibility());
            assertEquals(R.drawable.ic_pause_button, icon(player, R.id.player_play));
            // The service is destroyed inside the try, so it stops before the server is closed.
            service.destroy();
        }
    }

    static List<String> values(Station s) {
        return Arrays.asList(s.getId(), s.getName(), s.getFrequency(), s.getLogoUrl(), s.getCategory(), s.getWebsite(),
                s.getLanguage(), s.getRegion(), s.getTag(), s.getLocation(), s.getExtra(), s.getKind());
    }

    @Test
    public void nextAndPreviousStepThroughTheListAndWrap() throws Exception {
        try (LocalServer server = new LocalServer()) {
            RadioPlayerActivity player = openStation(1);
            ServiceController<RadioService> service = startService(player);
            // From index 1, next moves to the following station and updates PlaybackManager as
            // well.
            player.findViewById(R.id.player_next).performClick();
            assertEquals("Ganga Talk", text(player, R.id.station_name));
            assertEquals("Ganga Talk", PlaybackManager.getInstance().getCurrentStation().getName());
            // an alarm set now is for the station shown
            player.findViewById(R.id.alarmButtonRow).performClick();
            Intent alarm = shadowOf(player).getNextStartedActivity();
            assertEquals("72c03508-ed03-5eb2-9978-00b46741e838", alarm.getStringExtra("STATION_ID"));
            assertEquals("Ganga Talk", alarm.getStringExtra("STATION"));
            // Next sent a new start to the service, and delivering it as start id 2 is expected to
            // switch the stream to Ganga Talk.
            service.withIntent(shadowOf(player).getNextStartedService()).startCommand(0, 2);
            assertTrue(waitFor(server, "/stream/ganga-talk.mp3"));
            // Next again reaches the station after Ganga Talk, and prev then walks back one step
            // at a time.
            player.findViewById(R.id.player_next).performClick();
            assertEquals("Lotus Beat FM", text(player, R.id.station_name));
            player.findViewById(R.id.player_prev).performClick();
            assertEquals("Ganga Talk", text(player, R.id.station_name));
            player.findViewById(R.id.player_prev).performClick();
            assertEquals("Monsoon Radio", text(player, R.id.station_name));
            service.destroy();
        }
    }

    @Test
    public void nothingPlayingPromptOffersTheNextStationOnlyWhileIdle() throws Exception {
        RadioPlayerActivity player = openStation(0);
        // Twenty-one seconds of fake time with nothing playing bring up the prompt.
        idle(21);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's play button closes it, and the shown station stays Monsoon Radio.
        prompt.findViewById(R.id.play_sleep).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("Monsoon Radio", text(player, R.id.station_name));
        // Once playback runs, another 21 seconds bring no new dialog, so the latest one is still
        // the closed prompt.
        ServiceController<RadioService> service = play(player);
        idle(21);
        assertSame(prompt, ShadowDialog.getLatestDialog());
        service.destroy();
    }

    @Test
    public void volumePanelSetsTheMusicStream() {
        RadioPlayerActivity player = openStation(0);
        AudioManager audio = player.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting one step below max lets volume_up show a real change.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        player.findViewById(R.id.toggleFrequency).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        SeekBar bar = panel.findViewById(R.id.volume_seek_bar);
        // the bar opens at the stream's volume; + and - move it a step and the stream follows
        assertEquals(max - 1, bar.getProgress());
        panel.findViewById(R.id.volume_up).performClick();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Calls the bar's listener as if the user dragged it to 1, which must set the stream to 1.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1, true);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        bar.setProgress(max);
        // The stream was at 1 and the bar is at max, yet down is expected to give max - 1, so the
        // step counts from the bar's position.
        panel.findViewById(R.id.volume_down).performClick();
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aClosedPlayerStopsItsTicker() {
        RadioPlayerActivity player = openStation(0);
        // A second player from the same intent, kept as a controller so the test can drive its
        // lifecycle.
        ActivityController<RadioPlayerActivity> again = Robolectric.buildActivity(RadioPlayerActivity.class, player.getIntent()).setup();
        // While the player is shown, progressHandler has work queued; after destroy it must have
        // none.
        assertTrue(again.get().progressHandler.hasMessagesOrCallbacks());
        again.pause().stop().destroy();
        assertFalse(again.get().progressHandler.hasMessagesOrCallbacks());
    }

    @Test
    public void shareSendsTheStationMessage() {
        RadioPlayerActivity player = openStation(0);
        player.findViewById(R.id.shareRow).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected link is built from the process name plus a fixed referrer query, then
        // formatted with the station id into the share message.
        String url = "https://play.google.com/store/apps/details?id=" + player.getApplicationInfo().processName
                + "&referrer=utm_source%3Dplayer_share%26utm_content%3Dplayer_share";
        assertEquals(player.getString(R.string.share_station_message, "35c10835-8d65-5835-a990-6c19a24db330", url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartStoresFavouritesShownInFavoriteAndSearchTabs() {
        RadioPlayerActivity player = openStation(1);
        // Filling the heart marks Monsoon Radio; the next station starts unfilled and is then
        // marked too.
        player.findViewById(R.id.favIcon).performClick();
        assertEquals(R.drawable.heart_filled, icon(player, R.id.favIcon));
        player.findViewById(R.id.player_next).performClick();
        assertEquals(R.drawable.heart, icon(player, R.id.favIcon));
        player.findViewById(R.id.favIcon).performClick();

        player.findViewById(R.id.ic_more).performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        RecyclerView favorites = tab(more, FavoriteFragment.class).findViewById(R.id.recycler_view);
        // Favourites are listed in the order they were added.
        assertEquals(Arrays.asList("Monsoon Radio", "Ganga Talk"), titles(favorites));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navSearch);
        // Idling after selecting Search lets the tab fill its list with the favourites.
        idle(1);
        View search = tab(main, SearchFragment.class);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Monsoon Radio", "Ganga Talk"), titles(found));
        ((TextView) search.findViewById(R.id.search_input)).setText("GAN");
        // Matching ignores case: GAN finds Ganga Talk.
        assertEquals(Arrays.asList("Ganga Talk"), titles(found));
        ((TextView) search.findViewById(R.id.search_input)).setText("xyz");
        // A query with no match shows a toast and leaves the previous results in the list.
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Ganga Talk"), titles(found));

        // the heart again removes it; a favourite row opens the player with all its values
        player.findViewById(R.id.player_prev).performClick();
        assertEquals(R.drawable.heart_filled, icon(player, R.id.favIcon));
        player.findViewById(R.id.favIcon).performClick();
        assertEquals(R.drawable.heart, icon(player, R.id.favIcon));
        // A fresh MoreActivity built without an intent must now list only Ganga Talk.
        more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        favorites = tab(more, FavoriteFragment.class).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Ganga Talk"), titles(favorites));
        // Opening from a favourites row must restore every station value, not just the name.
        RadioPlayerActivity reopened = openRow(favorites, 0);
        assertEquals(Arrays.asList("72c03508-ed03-5eb2-9978-00b46741e838", "Ganga Talk",
                "http://127.0.0.1:8089/stream/ganga-talk.mp3", "http://127.0.0.1:8089/logo/ganga-talk.png",
                "talk,news", "IN", "Uttar Pradesh", "hindi", "151", "MP3", "128", "0"), values(RadioPlayerActivity.currentStation));
        // The reopened player shows a filled heart because the station is still a favourite.
        assertEquals(R.drawable.heart_filled, icon(reopened, R.id.favIcon));
    }

    @Test
    public void openedStationsAreListedAsRecentOnceEach() {
        openStation(1);
        openStation(0);
        // Index 1 is opened twice, yet the recent list is expected to hold one title per station.
        RadioPlayerActivity player = openStation(1);
        player.findViewById(R.id.ic_more).performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        // The recent tab's root view is itself the RecyclerView, so it is cast directly.
        RecyclerView recent = (RecyclerView) tab(more, FragmentRecent.class);
        assertEquals(Arrays.asList("Lotus Beat FM", "Monsoon Radio"), titles(recent));

        // The all-stations screen shows the same recent list under a visible title.
        ViewAllStationActivity all = Robolectric.buildActivity(ViewAllStationActivity.class).setup().get();
        assertEquals(View.VISIBLE, all.findViewById(R.id.recentTitle).getVisibility());
        assertEquals(Arrays.asList("Lotus Beat FM", "Monsoon Radio"), titles(all.findViewById(R.id.recentRecyclerView)));
    }

    @Test
    public void mainScreenDiscSpinsWhilePlayingAndReopensThePlayer() throws Exception {
        RadioPlayerActivity player = openStation(1);
        ServiceController<RadioService> service = play(player);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // stationImage is static on MainActivity, so the new main's disc is read through it; a
        // RotateAnimation means the disc spins while playing.
        assertTrue(MainActivity.stationImage.getAnimation() instanceof RotateAnimation);
        MainActivity.stationImage.performClick();
        RadioPlayerActivity again = Robolectric.buildActivity(RadioPlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Monsoon Radio", text(again, R.id.station_name));
        // the station already plays: no new start, controls ready
        assertNull(shadowOf(again).getNextStartedService());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.now_playing).getVisibility());
        assertEquals(R.drawable.ic_pause_button, icon(again, R.id.player_play));
        // Pausing from the player must stop the disc's animation on main.
        again.findViewById(R.id.player_play).performClick();
        assertNull(MainActivity.stationImage.getAnimation());
        service.destroy();
    }
}
