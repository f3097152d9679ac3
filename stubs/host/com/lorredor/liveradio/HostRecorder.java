package com.lorredor.liveradio;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's recorder, standing in for the microphone: when a recording stops, its output file
 * holds silent MP3 frames (whatever format the app set: the host has no AAC encoder) as long as the
 * host's clock ran since start, and that duration is told to Robolectric's MediaMetadataRetriever
 * and MediaPlayer, so the file can be listed and played.
 * Use with @Config(shadows = HostRecorder.class).
 */
@Implements(MediaRecorder.class)
public class HostRecorder extends ShadowMediaRecorder {

    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        if (getState() == STATE_RECORDING) {
            // Under Robolectric the uptime moves only as the test advances its clock, so the
            // length is in test time: 2000 ms gives round(2000 × 44.1 / 1152) = 77 frames.
            long millis = SystemClock.uptimeMillis() - started;
            String path = getOutputPath();
            try {
                // a frame holds 1152 samples at 44.1 kHz
                Files.write(Paths.get(path), LocalServer.silentMp3((int) Math.round(millis * 44.1 / 1152)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) millis, 0));
        }
        super.stop();
    }
}
