/*
 * Checks RadioService through RadioPlayerActivity: the play button pausing and resuming the
 * stream, the foreground notification and its buttons, and the sleep timer pausing playback when
 * it runs out. Helpers from RadioPlayerActivityTest open a station row by index, start the service
 * and idle or wait. Each check compares the service's player with the PlaybackManager singleton,
 * and the two must agree.
 */
package com.lorredor.liveradio.services;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.R;

import com.lorredor.liveradio.LocalServer;
import com.lorredor.liveradio.activity.RadioPlayerActivity;

import common.PlaybackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.idle;
import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.openStation;
import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.play;
import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.startService;
import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.waitFor;
import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.waitForPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playPauseOnThePlayerPausesAndResumesTheStream() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // Row 0's stream is served at /stream/lotus-beat-fm.mp3, and waitFor turns true once
            // that path has been requested.
            RadioPlayerActivity player = openStation(0);
            ServiceController<RadioService> service = startService(player);
            assertTrue(waitFor(server, "/stream/lotus-beat-fm.mp3"));
            View play = player.findViewById(R.id.player_play);
            // ignored while the stream loads
            play.performClick();
            assertFalse(PlaybackManager.getInstance().isPlaying());
            // Once playing, each click flips playWhenReady and the PlaybackManager state together:
            // paused, playing, then paused again.
            assertTrue(waitForPlaying());
            assertTrue(service.get().player.isPlaying());
            play.performClick();
            assertFalse(service.get().player.getPlayWhenReady());
            assertFalse(PlaybackManager.getInstance().isPlaying());
            play.performClick();
            assertTrue(service.get().player.getPlayWhenReady());
            assertTrue(PlaybackManager.getInstance().isPlaying());
            play.performClick();
            assertFalse(service.get().player.getPlayWhenReady());
            // Destroyed before the try block closes the server.
            service.destroy();
        }
    }

    @Test
    public void notificationShowsTheStationAndItsButtonsWork() {
        // Row 2 is Ganga Talk. No local server runs here, since only the notification and its
        // intents are checked.
        RadioPlayerActivity player = openStation(2);
        ServiceController<RadioService> service = startService(player);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // contentView is a RemoteViews, so it is inflated into a throwaway FrameLayout to read its
        // text and click its buttons.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Ganga Talk", ((TextView) shown.findViewById(R.id.stationName)).getText().toString());

        shown.findViewById(R.id.playPauseButton).performClick();
        // The click only records a service start on the application. It reaches the service when
        // fed to startCommand.
        Intent toggle = shadowOf(app).getNextStartedService();
        assertEquals("PLAY AND PAUSE", toggle.getAction());
        // Start ids count up per command: 2 here, and 3 for the stop below.
        service.withIntent(toggle).startCommand(0, 2);
        assertTrue(service.get().player.getPlayWhenReady());
        assertTrue(PlaybackManager.getInstance().isPlaying());

        // tapping it shows the player as it is
        Intent home = shadowOf(notification.contentIntent).getSavedIntent();
        // A player built from this intent shows the current station, with now_playing invisible.
        assertEquals("HOME", home.getAction());
        RadioPlayerActivity shownAgain = Robolectric.buildActivity(RadioPlayerActivity.class, home).setup().get();
        assertEquals("Ganga Talk", ((TextView) shownAgain.findViewById(R.id.station_name)).getText().toString());
        assertEquals(View.INVISIBLE, shownAgain.findViewById(R.id.now_playing).getVisibility());

        shown.findViewById(R.id.stopButton).performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("STOP NO", stop.getAction());
        // STOP NO finishes both player screens and makes the service stop itself.
        service.withIntent(stop).startCommand(0, 3);
        assertTrue(shownAgain.isFinishing());
        assertTrue(player.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void sleepTimerPausesTheStreamAtZero() throws Exception {
        RadioPlayerActivity player = openStation(0);
        View timer = player.findViewById(R.id.timerRow);
        // Before anything plays, the timer only shows a toast.
        timer.performClick();
        assertEquals("Start Playing a Song", ShadowToast.getTextOfLatestToast());

        ServiceController<RadioService> service = play(player);
        assertTrue(service.get().player.getPlayWhenReady());
        timer.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // the user drags the bar to 5 s and lets go
        SeekBar bar = sheet.findViewById(R.id.shared_seek_Bar);
        // The listener is called by hand, as the bar would call it on a user drag: progress 5 with
        // fromUser true, then the touch ends, which starts the countdown.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TextView timerText = player.findViewById(R.id.timerText);
        // After the first idle(3) the 5 s timer has not run out: playback goes on and the text
        // shows a countdown instead of Timer.
        idle(3);
        assertTrue(service.get().player.getPlayWhenReady());
        assertNotEquals("Timer", timerText.getText().toString());
        // the user leaves the player and opens it again: the countdown goes on there alone
        TextView left = timerText;
        String leftAt = left.getText().toString();
        timerText = Robolectric.buildActivity(RadioPlayerActivity.class, player.getIntent()).setup().get().findViewById(R.id.timerText);
        // The second idle(3) lets the timer run out: playback pauses, the old screen's text stays
        // where it was left, and the new screen is back at Timer.
        idle(3);
        assertEquals(leftAt, left.getText().toString());
        assertFalse(service.get().player.getPlayWhenReady());
        assertFalse(PlaybackManager.getInstance().isPlaying());
        assertEquals("Timer", timerText.getText().toString());
        service.destroy();
    }
}
