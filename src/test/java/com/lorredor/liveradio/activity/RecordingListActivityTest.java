/*
 * Checks the recordings list that both Settings and the More screen's third tab show. Files are
 * made in the folder RecordingActivity writes to by running a MediaRecorder while the main
 * looper's clock advances, so each file has a known length. Rows are found by name after laying
 * the list out, and their duration text is compared. playStopDelete walks one row through play,
 * stop and delete while watching the static RecordingListActivity.mediaPlayer, which the screen
 * replaces on each play. row and duration are also called from RecordingActivityTest.
 */
package com.lorredor.liveradio.activity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.ads.DrawableRes;
import app.ads.R;
import com.lorredor.liveradio.HostRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostRecorder.class)
public class RecordingListActivityTest {

    /**
     * The same public Music subfolder RecordingActivity writes to; the list reads from it, so test
     * files must be placed here.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            "Live Radio/FM Recording");

    /** A recording of that length in the folder RecordingActivity writes to, made by the host's recorder. */
    private File recording(String name, long millis) {
        // mkdirs does nothing once the folder exists, so several recordings can share it.
        folder.mkdirs();
        File file = new File(folder, name);
        MediaRecorder recorder = new MediaRecorder();
        recorder.setOutputFile(file.getPath());
        recorder.start();
        // The clock moves by millis between start and stop, and that span is the length the list
        // later shows: 95_000 ms appears as 00 : 01 : 35.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        recorder.stop();
        return file;
    }

    static View row(RecyclerView list, String name) {
        // Rows exist as children only after layout, and only those that fit the 1080×1920 area, so
        // a row further down would not be found.
        SetAlarmActivityTest.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.recordingName)).getText().toString())) {
                return row;
            }
        }
        // Failing with the name makes it plain which file was missing from the list.
        throw new AssertionError(name + " not listed");
    }

    static String duration(View row) {
        return ((TextView) row.findViewById(R.id.recordingDuration)).getText().toString();
    }

    private int icon(View row) {
        // Compares the resource id the drawable was created from, which is how the play and pause
        // icons are told apart.
        return shadowOf(((ImageView) row.findViewById(R.id.playButton)).getDrawable()).getCreatedFromResId();
    }

    /** Plays and stops the row's file, then deletes it. */
    private void playStopDelete(RecyclerView list, File file) {
        // Kept so the check below can show that starting playback releases the player that existed
        // before.
        MediaPlayer previous = RecordingListActivity.mediaPlayer;
        row(list, file.getName()).findViewById(R.id.playButton).performClick();
        // END is the released state, so each play ends the previous player and makes a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        assertTrue(RecordingListActivity.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(RecordingListActivity.mediaPlayer).getDataSource());
        // The row is looked up again after every click rather than reusing a View, so the check
        // reads whatever row is bound to the file at that moment.
        assertEquals(DrawableRes.pauseIcon, icon(row(list, file.getName())));
        row(list, file.getName()).findViewById(R.id.playButton).performClick();
        assertFalse(RecordingListActivity.mediaPlayer.isPlaying());
        assertEquals(DrawableRes.playIcon, icon(row(list, file.getName())));

        row(list, file.getName()).findViewById(R.id.deleteButton).performClick();
        assertFalse(file.exists());
        // trim removes whitespace around the toast text, so only the words are compared.
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void settingsRecordingsListsTheFolderWithDurationsPlaysStopsAndDeletes() throws Exception {
        File first = recording("Live Radio 2026_01_02 09_15_00.mp3", 95_000);
        // 3_725_000 ms is 3725 s, that is 1 h 2 min 5 s, shown as 01 : 02 : 05.
        File second = recording("Live Radio 2026_01_02 10_00_00.mp3", 3_725_000);
        // A file that is not a recording; the two-row count below shows the list leaves it out.
        assertTrue(new File(folder, "notes.txt").createNewFile());

        RecordingListActivity screen = Robolectric.buildActivity(RecordingListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recordingList);
        // The empty view stays hidden because the folder holds recordings.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());
        SetAlarmActivityTest.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("00 : 01 : 35", duration(row(list, first.getName())));
        assertEquals("01 : 02 : 05", duration(row(list, second.getName())));

        // Deleting the top row moves the other up; it then plays and deletes its own file.
        String top = ((TextView) list.getChildAt(0).findViewById(R.id.recordingName)).getText().toString();
        // The order of the two rows is not fixed by the test, so it reads the top row's name and
        // deletes that file first, then the other.
        File other = top.equals(first.getName()) ? second : first;
        playStopDelete(list, top.equals(first.getName()) ? first : second);
        // After one delete the list holds a single row, which still plays, stops and deletes its
        // own file.
        assertEquals(1, SetAlarmActivityTest.layOut(list).getChildCount());
        playStopDelete(list, other);
        assertEquals(0, SetAlarmActivityTest.layOut(list).getChildCount());
    }

    @Test
    public void moreRecordingsTabListsTheSameFolder() throws Exception {
        File file = recording("Live Radio 2026_01_03 07_30_00.mp3", 61_000);
        ActivityController<MoreActivity> more = Robolectric.buildActivity(MoreActivity.class).setup();
        MoreActivity screen = more.get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The screen switches to tab index 2, which holds the recordings list, and the second of
        // idle time lets the switch complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pausing releases the idle player; resuming makes a new one.
        MediaPlayer idle = RecordingListActivity.mediaPlayer;
        // Pausing releases the player that was idle and resuming makes a new one; the old
        // reference reaching END shows the release.
        more.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(idle).getState());
        RecyclerView list = screen.findViewById(R.id.recordings_list);
        // 61_000 ms is 1 min 1 s, shown as 00 : 01 : 01.
        assertEquals("00 : 01 : 01", duration(row(list, file.getName())));
        playStopDelete(list, file);
    }
}
