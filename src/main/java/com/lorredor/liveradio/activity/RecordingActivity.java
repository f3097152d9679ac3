/*
 * Records microphone audio to an AAC .m4a file in the Music/<app name>/FM Recording folder, while
 * a one-second timer shows the elapsed time. The record button toggles between the two branches of
 * onRecordClick. Starting builds and starts a MediaRecorder and the timer; stopping cancels the
 * timer, stops and releases the recorder, and resets the counters. The back, close and save
 * handlers all check recording, so leaving the screen through any of them first ends a running
 * recording.
 */
package com.lorredor.liveradio.activity;

import app.ads.DrawableRes;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.LayoutIds;
import app.ads.ViewIds;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordingActivity extends AppCompatActivity {

    ImageView backButton;
    ImageView recordButton;
    ImageView closeButton;
    ImageView saveButton;
    TextView timerText;
    TextView recordLabel;

    /**
     * True only between a successful start and the next stop; recorder and timer are in use only
     * while it is true.
     */
    private boolean recording = false;
    /**
     * Starts at -1 because CountDownTimer calls onTick once as soon as it starts, so the first
     * value shown is 00:00.
     */
    int seconds = -1;
    int minutes = 0;

    protected CountDownTimer timer;
    private MediaRecorder recorder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityRecording);

        ShimmerFrameLayout bottomBanner = findViewById(ViewIds.bannerShimmer);
        FrameLayout bannerContainer = findViewById(ViewIds.bannerContainer);
        TopOnAdsHelper.loadBanner(this, bannerContainer, bottomBanner);


        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        recordButton = findViewById(ViewIds.recordButton);
        closeButton = findViewById(ViewIds.closeButton);
        saveButton = findViewById(ViewIds.saveButton);
        timerText = findViewById(ViewIds.timerText);
        recordLabel = findViewById(ViewIds.recordLabel);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick(v);
            }
        });

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecordClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A recording still running is stopped and released, and its timer cancelled.
        if (recording) onRecordClick(null);
        super.onBackPressed();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void onSaveClick(View v) {
        // A recording still running is stopped first, so its file is complete.
        if (recording) onRecordClick(v);
        Toast.makeText(RecordingActivity.this, "Recording Saved", Toast.LENGTH_LONG).show();
        onBackPressed();
    }

    private void onRecordClick(View v) {

        if (recording) {
            timer.cancel();
            // Reset so that the display for the next recording starts again at 00:00.
            seconds = -1;
            minutes = 0;
            recording = false;
            // stop() finishes the file and release() frees the recorder. A later start builds a
            // new MediaRecorder and a new timestamped file, so "Resume" begins a separate
            // recording rather than adding to this one.
            recorder.stop();
            recorder.release();

            recordButton.setImageResource(DrawableRes.icResume);
            recordLabel.setText("Resume");

        } else {

            try {
                File dir, file;
                // This is the same folder RecordingListActivity scans; mkdirs also creates any
                // missing parent folders.
                dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(ResourceIds.appName) + File.separator + "FM Recording");

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String path = dir.getPath();
                // The file is named after the app plus a timestamp in the pattern yyyy_MM_dd
                // HH_mm_ss. HH is the 24-hour clock.
                file = new File(path, getResources().getString(ResourceIds.appName) + " " + new SimpleDateFormat("yyyy_MM_dd HH_mm_ss").format(new Date()) + ".m4a");

                recorder = new MediaRecorder();
                recorder.reset();
                // The microphone; AAC in an MPEG-4 (.m4a) file. setAudioEncoder
                // must follow setOutputFormat, and prepare() must follow all setters, or
                // MediaRecorder throws IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFile(file.getAbsolutePath());
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // Records at 128 kbps, in two channels, sampled at 44.1 kHz.
                recorder.setAudioEncodingBitRate(128000);
                recorder.setAudioChannels(2);
                recorder.setAudioSamplingRate(44100);
                recorder.prepare();
                recorder.start();

                Toast.makeText(RecordingActivity.this, "Recording Started", Toast.LENGTH_LONG).show();
                startTimer();
                // Set only after start() has returned; if any step above throws, the catch leaves
                // it false.
                recording = true;

                recordButton.setImageResource(DrawableRes.pauseIcon);
                recordLabel.setText("Pause");

            } catch (Exception e) {
                e.printStackTrace();
                // Frees a recorder that failed to prepare or start; the flag, the button, the
                // label and the timer stay as they were.
                if (recorder != null) recorder.release();
                Toast.makeText(RecordingActivity.this, "Recording Failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void startTimer() {
        // A duration of Long.MAX_VALUE makes the countdown run with no practical end, ticking
        // every 1000 ms until onRecordClick cancels it.
        timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                seconds++;
                timerText.setText(formatElapsed());
            }
            @Override
            public void onFinish() {

            }
        }.start();
    }

    // Carries seconds over into minutes; minutes wrap back to zero after an hour
    public String formatElapsed() {
        // At 4 minutes and 60 seconds the display becomes 05:00. At 59 minutes and 60 seconds,
        // minutes reach 60 and wrap, so the display shows 00:00.
        if (seconds == 60) {
            minutes++;
            seconds = 0;
        }
        if (minutes == 60) {
            minutes = 0;
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

}
