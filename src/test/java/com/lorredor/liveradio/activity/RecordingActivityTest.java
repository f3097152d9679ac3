/*
 * Drives the recording flow end to end under Robolectric with the HostRecorder shadow installed. A
 * station player is opened from a freshly set-up main screen, playback is started through
 * RadioPlayerActivityTest.play, and the player's record row opens RecordingActivity. The tests
 * read the screen's current MediaRecorder by reflection to check its state, settings and output
 * path, and advance the main looper's clock to drive the on-screen timer. The saved file is then
 * looked up in RecordingListActivity. Granted permissions and a playing stream are both
 * preconditions the record row checks before it opens anything.
 */
package com.lorredor.liveradio.activity;

import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.ads.R;
import com.lorredor.liveradio.HostRecorder;
import com.lorredor.liveradio.services.RadioService;
import common.PlaybackManager;
import model.Station;

import static com.lorredor.liveradio.activity.RadioPlayerActivityTest.play;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostRecorder.class)
public class RecordingActivityTest {

    /**
     * Shared application, used to build intents and to grant permissions through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's fake clock and runs every task posted within that span, so the
     * once-a-second timer ticks without real waiting.
     */
    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The player for a station, as the station lists open it. */
    private RadioPlayerActivity player() {
        // a fresh start from the main screen, whose disc the playing service turns
        PlaybackManager.getInstance().clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        Station station = new Station("rec-1", "Open Road FM", "http://127.0.0.1:8089/stream/open-road-fm.mp3",
                "http://127.0.0.1:8089/logo/open-road-fm.png", "rock", "", "english", "Nevada", "rock", "US", "", "fm");
        // The extras are the ones the station lists send; STATION_ID is taken from the station
        // itself so the two ids always agree.
        Intent open = new Intent(app, RadioPlayerActivity.class);
        open.putExtra("MUSIC_BEAN", station);
        open.putExtra("FROM", "MAIN");
        open.putExtra("STATION_ID", station.getId());
        return Robolectric.buildActivity(RadioPlayerActivity.class, open).setup().get();
    }

    private ShadowMediaRecorder recorder(RecordingActivity screen) {
        // Reads the activity's private field on every call, so a call after Resume returns the new
        // recorder rather than the one Pause released; the string must match the field name in
        // RecordingActivity.
        MediaRecorder recorder = ReflectionHelpers.getField(screen, "recorder");
        return shadowOf(recorder);
    }

    private String text(RecordingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsPausesAndResumesIntoTheRecordingsFolderThenSaves() throws Exception {
        // Both permissions are granted before the tap, otherwise the record row requests them
        // instead of opening the screen, as the second test shows.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO");
        RadioPlayerActivity player = player();
        ServiceController<RadioService> service = play(player);
        player.findViewById(R.id.recordRow).performClick();
        // getNextStartedActivity removes the intent it returns, so it can be read only once; the
        // same intent is reused at the end to open a second recording screen.
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), intent.getComponent().getClassName());

        RecordingActivity screen = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "Live Radio/FM Recording");
        screen.findViewById(R.id.recordButton).performClick();
        assertEquals("Recording Started", ShadowToast.getTextOfLatestToast());
        ShadowMediaRecorder first = recorder(screen);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, first.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, first.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, first.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, first.getAudioEncoder());
        // The path handed to the recorder, checked below against the Music folder and a name
        // pattern.
        File file = new File(first.getOutputPath());
        assertEquals(folder, file.getParentFile());
        // Only the shape is checked (four digits and two two-digit groups joined by underscores, a
        // space, then three two-digit groups), so the test does not depend on the moment of the
        // tap.
        assertTrue(file.getName().matches("Live Radio \\d{4}_\\d\\d_\\d\\d \\d\\d_\\d\\d_\\d\\d\\.m4a"));
        // The folder exists after the first tap, so the screen creates it when needed.
        assertTrue(folder.isDirectory());
        assertEquals("Pause", text(screen, R.id.recordLabel));

        // The timer counts mm:ss, carrying seconds into minutes.
        idle(3);
        assertEquals("00:03", text(screen, R.id.timerText));
        // 3 + 57 = 60 seconds, so the seconds wrap to 00 and the minutes show 01.
        idle(57);
        assertEquals("01:00", text(screen, R.id.timerText));

        // Pause stops the file and the timer.
        screen.findViewById(R.id.recordButton).performClick();
        // The first recorder ends released, not merely stopped, so resuming cannot restart it and
        // needs a new instance.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, first.getState());
        // A non-empty file shows the output was written when the recorder stopped.
        assertTrue(file.length() > 0);
        assertEquals("Resume", text(screen, R.id.recordLabel));
        idle(5);
        // Five more idle seconds leave the display at 01:00, so the timer does not tick while
        // paused.
        assertEquals("01:00", text(screen, R.id.timerText));

        // Resume records into a new file in the same folder, its timer from 00:00.
        screen.findViewById(R.id.recordButton).performClick();
        // Fetched again because resuming replaced the recorder field with a new instance.
        ShadowMediaRecorder second = recorder(screen);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, second.getState());
        File saved = new File(second.getOutputPath());
        assertEquals(folder, saved.getParentFile());
        idle(2);
        // The timer restarts from zero rather than continuing from 01:00.
        assertEquals("00:02", text(screen, R.id.timerText));
        assertEquals("Pause", text(screen, R.id.recordLabel));

        // Save stops the running recording, so its file is complete.
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, second.getState());
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        // Saving also finishes the screen.
        assertTrue(screen.isFinishing());
        // Stops the radio service that play started so it does not carry into later steps.
        service.destroy();

        // The saved file is listed in Settings → Recordings with its length.
        RecyclerView list = Robolectric.buildActivity(RecordingListActivity.class).setup().get().findViewById(R.id.recordingList);
        // Only two idle seconds passed between resume and save, so the second file is listed as 00
        // : 00 : 02; the row is found by that file's name.
        assertEquals("00 : 00 : 02", RecordingListActivityTest.duration(RecordingListActivityTest.row(list, saved.getName())));

        // Close (as back) while recording stops and releases the recorder too.
        RecordingActivity closed = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        closed.findViewById(R.id.recordButton).performClick();
        ShadowMediaRecorder third = recorder(closed);
        closed.findViewById(R.id.closeButton).performClick();
        // Closing releases the running recorder just as saving does.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, third.getState());
    }

    @Test
    public void recordRowAsksForPermissionsFirstAndWantsAStreamPlaying() throws Exception {
        // No permissions are granted yet, so the first tap only requests them.
        RadioPlayerActivity player = player();
        ServiceController<RadioService> service = play(player);
        player.findViewById(R.id.recordRow).performClick();
        // Both permissions are requested together, in this order.
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"},
                shadowOf(player).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity with this action;
        // consuming it here means the assertNull below only sees what the second tap starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(player).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO");
        // paused: nothing plays
        player.findViewById(R.id.player_play).performClick();
        player.findViewById(R.id.recordRow).performClick();
        // With permissions now granted, the stopped stream is the only reason left for the row to
        // refuse.
        assertEquals("Start Playing a Song", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());
        service.destroy();
    }
}
