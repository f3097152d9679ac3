/*
 * Finds the recordings on external storage and manages the MediaPlayer while this screen is
 * visible. loadRecordings fills recordings through the recursive scanDirectory, then shows either
 * a RecordingAdapter over the list or the empty view. The player is created in onResume and
 * released in onPause. onResume also scans again, so the list picks up files added while the
 * screen was in the background.
 */
package com.lorredor.liveradio.activity;

import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.LayoutIds;
import app.ads.ViewIds;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.RecordingAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the .mp3 and .m4a files under the folder RecordingActivity writes to. Playback goes
 * through the shared static mediaPlayer.
 */
public class RecordingListActivity extends AppCompatActivity {

    ImageView emptyView;
    ImageView backButton;
    RecyclerView recordingsList;

    public static MediaPlayer mediaPlayer;
    /**
     * Absolute file paths as strings. The list is cleared at the start of each load, so the two
     * loads on creation, in onCreate and then in onResume, do not duplicate entries.
     */
    public ArrayList recordings = new ArrayList();
    /**
     * Each extension is matched against the end of the path with no dot, so a name like "clipmp3"
     * also counts. A path can end with only one of them, so each file is added once.
     */
    String[] extensions = {"mp3", "m4a"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityRecordingList);
        ShimmerFrameLayout bottomBanner = findViewById(ViewIds.bannerShimmer);
        FrameLayout bannerContainer = findViewById(ViewIds.bannerContainer);
        TopOnAdsHelper.loadBanner(this, bannerContainer, bottomBanner);

        emptyView = findViewById(ViewIds.emptyView);
        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        recordingsList = findViewById(ViewIds.recordingList);
        loadRecordings();
    }

    @Override
    public void onBackPressed() {
        // stop() is reached only for a player that exists and is playing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                stopPlayback();
            }
        }
        super.onBackPressed();
    }

    public void stopPlayback() {
        mediaPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Stopped if playing, and released in any state; onResume makes a new one.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Set to null so that onBackPressed skips the player until onResume creates the next
            // one.
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaPlayer = new MediaPlayer();
        loadRecordings();
    }

    private void loadRecordings() {

        recordings.clear();
        File dir;
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(ResourceIds.appName) + File.separator + "FM Recording");

        if (!dir.exists()) {
            // mkdir creates only the last folder. If the app-name folder is missing, the call
            // fails, the scan finds nothing and the empty view is shown.
            dir.mkdir();
        }

        String path = dir.getPath();
        scanDirectory(path);

        if (recordings.size() > 0) {

            recordingsList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            recordingsList.setHasFixedSize(true);
            RecordingAdapter recordingAdapter = new RecordingAdapter(this, recordings);
            LinearLayoutManager layoutManager = new LinearLayoutManager(RecordingListActivity.this);
            recordingsList.setHasFixedSize(true);
            recordingsList.setLayoutManager(layoutManager);
            recordingsList.setAdapter(recordingAdapter);
        } else {
            recordingsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // Collects the paths of all files with a known extension, descending into subfolders
    private void scanDirectory(String path) {
        File folder = new File(path);
        File[] arr = folder.listFiles();
        // listFiles returns null for a path that is not a folder, or on an I/O error; both checks
        // end the scan of that path without an error.
        if (folder.isDirectory()) {
            if (arr != null && arr.length > 0) {
                for (File f : arr) {
                    if (f.isDirectory()) {
                        scanDirectory(f.getAbsolutePath());
                    } else {
                        for (String ext : extensions) {
                            if (f.getAbsolutePath().endsWith(ext)) {
                                recordings.add(f.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
}
