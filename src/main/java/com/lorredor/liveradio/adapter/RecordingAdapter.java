/*
 * Lists recording file paths with each file's name and duration, and lets a row play, stop or
 * delete its file. Playback goes through the static RecordingListActivity.mediaPlayer, which
 * playFile replaces on every start and isPlaying and stopPlayback read; playingIndex remembers the
 * row that owns it so that row shows the pause icon. Deleting removes the file and list entry,
 * shifts playingIndex to match and rebinds later rows so their listeners get their new positions.
 */
package com.lorredor.liveradio.adapter;

import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.ViewIds;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.activity.RadioPlayerActivity;
import com.lorredor.liveradio.activity.RecordingListActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RecordingAdapter extends RecyclerView.Adapter {

    public class RecordingViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public TextView nameView;
        public TextView durationView;
        public ImageView deleteButton;

        RecordingViewHolder(View v) {
            super(v);
            playButton = v.findViewById(ViewIds.playButton);
            deleteButton = v.findViewById(ViewIds.deleteButton);
            nameView = v.findViewById(ViewIds.recordingName);
            durationView = v.findViewById(ViewIds.recordingDuration);
        }
    }

    /**
     * Created fresh on each bind and released before the bind returns.
     */
    MediaMetadataRetriever metadataRetriever;
    /**
     * -1 means no row has been played; the && check in bindRecording then never reaches isPlaying,
     * which needs mediaPlayer to exist.
     */
    public int playingIndex = -1;

    public void bindRecording(RecordingViewHolder holder, int position) {
        String filePath = (String) filePaths.get(position);
        // Name after the last "/", e.g. "/rec/show.mp3" gives "show.mp3"; a path with no "/" is
        // kept whole since -1 + 1 is 0.
        String name = filePath.substring(filePath.lastIndexOf("/") + 1);

        holder.nameView.setText(name);

        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource((String) filePaths.get(position));
        // Duration comes back as milliseconds text, or null, in which case the view keeps whatever
        // text it already had.
        String time = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (time != null) {
            holder.durationView.setText(RadioPlayerActivity.formatDuration(Long.parseLong(time)));
        }
        try {
            // A failed release is rethrown unchecked.
            metadataRetriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previously playing row is refreshed first so its icon falls back to play.
                notifyItemChanged(playingIndex);
                // Row 1 playing and row 3 tapped: row 1 redraws, playingIndex becomes 3, row 3
                // redraws and its file starts on a new player. Tapping row 3 again while it plays
                // stops it and the redraw shows play; another tap restarts it through playFile.
                if (playingIndex != position) {
                    playingIndex = position;
                    notifyItemChanged(position);
                    playFile((String) filePaths.get(position));
                } else {
                    if (isPlaying()) {
                        stopPlayback();
                    } else {
                        playFile((String) filePaths.get(position));
                    }
                    playingIndex = position;
                    notifyItemChanged(position);
                }
            }
        });

        // Pause shows only on the owning row while the player runs; looping keeps it running until
        // stopPlayback.
        holder.playButton.setImageResource(
                (playingIndex == position && isPlaying())
                        ? DrawableRes.pauseIcon
                        : DrawableRes.playIcon
        );

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File((String) filePaths.get(position));
                // A path that no longer exists leaves the list as it is; the toast below shows in
                // either case.
                if (file.exists()) {
                    file.delete();
                    filePaths.remove(position);
                    // The playing row's file is gone, so it stops; a row above moves the index up.
                    if (playingIndex == position) {
                        if (isPlaying()) stopPlayback();
                        playingIndex = -1;
                    } else if (playingIndex > position) {
                        playingIndex--;
                    }
                    notifyItemRemoved(position);
                    // Removal shifts later rows up one while their listeners still hold old
                    // positions; rebinding from position refreshes them, e.g. deleting row 1 of 5
                    // leaves 4 paths and rebinds from row 1.
                    notifyItemRangeChanged(position, filePaths.size());
                }
                Toast.makeText(activity, "Delete Successfully ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The previous player is stopped if playing and released before being replaced. The new player
     * loops until stopPlayback is called.
     */
    public void playFile(String filePath) {
        try {
            if (RecordingListActivity.mediaPlayer != null) {
                if (RecordingListActivity.mediaPlayer.isPlaying()) {
                    RecordingListActivity.mediaPlayer.stop();
                }
                RecordingListActivity.mediaPlayer.release();
            }
            // Assigned before setDataSource, so mediaPlayer is not null even when the data source
            // or prepare fails.
            RecordingListActivity.mediaPlayer = new MediaPlayer();
            RecordingListActivity.mediaPlayer.setDataSource(filePath);
            RecordingListActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous, so the local file is ready before start.
            RecordingListActivity.mediaPlayer.prepare();
            RecordingListActivity.mediaPlayer.setLooping(true);
            RecordingListActivity.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Cannot play this recording", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only stops; the player is released in playFile when the next file starts. A stopped
     * MediaPlayer cannot start again without a new prepare, and resuming goes through playFile,
     * which builds a fresh player.
     */
    public void stopPlayback() {
        RecordingListActivity.mediaPlayer.stop();
    }

    @NonNull
    @Override
    public RecordingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(LayoutIds.recordingItem, parent, false);
        return new RecordingViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRecording((RecordingViewHolder) holder, position);
    }

    /**
     * Requires mediaPlayer to be non-null, which holds once playFile has run.
     */
    public boolean isPlaying() {
        return RecordingListActivity.mediaPlayer.isPlaying();
    }

    public Activity activity;
    public ArrayList filePaths;

    /**
     * Initialize the dataset of the Adapter.
     */
    public RecordingAdapter(Activity activity, ArrayList filePaths) {
        this.activity = activity;
        this.filePaths = filePaths;
    }
}
