/*
 * Lists the audio recordings found under the app's folder in the public Music directory.
 * loadRecordings clears the list, makes sure the folder exists, fills the list by a recursive
 * scan, and then either shows it through a new adapter or shows the empty image instead. It runs
 * from onCreateView and again from each onResume, so returning to the screen picks up new files.
 * The pause and resume hooks also manage the static media player held by the recordings activity,
 * releasing it on pause and creating a new one on resume.
 */
package com.lorredor.liveradio.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.ViewIds;

import com.lorredor.liveradio.activity.RecordingListActivity;
import com.lorredor.liveradio.adapter.RecordingAdapter;

import java.io.File;
import java.util.ArrayList;

public class RecordingsFragment extends Fragment {

    /**
     * Absolute paths of matching files, filled by scanDirectory and rebuilt from scratch by each
     * loadRecordings.
     */
    public ArrayList recordings = new ArrayList();
    RecyclerView recordingList;
    ImageView emptyView;
    String[] extensions = {"mp3", "m4a"};

    /**
     * Walks the directory tree depth-first and collects the absolute paths of files ending in
     * "mp3" or "m4a". The test has no dot and is case-sensitive, so "X.MP3" is skipped.
     */
    private void scanDirectory( String path )
    {
        File folder = new File( path );
        if( folder.isDirectory( ))
        {
            File [] list = folder.listFiles();

            // listFiles returns null when the folder cannot be read, so both null and empty
            // results skip the loop.
            if( list != null && list.length > 0 )
            {
                for( File f : list )
                {
                    if( f.isDirectory() )
                    {
                        scanDirectory( f.getAbsolutePath() );
                    }
                    else
                    {
                        // No name can end in both extensions, so each file is added at most once.
                        for (String ext : extensions)
                        {
                            if( f.getAbsolutePath().endsWith( ext ))
                            {
                                recordings.add( f.getAbsolutePath() );
                            }
                        }
                    }
                }
            }
        }
    }
    private void loadRecordings()
    {
        // Cleared first because loadRecordings runs more than once per view, and the scan only
        // appends.
        recordings.clear();

        // Built from the public Music directory, the app name resource and a fixed subfolder name.
        File recordingsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + File.separator + getResources().getString(ResourceIds.appName) + File.separator + "FM Recording");
        // mkdir creates only the last folder; if the app-name folder is missing it fails, the scan
        // then finds no directory and the empty image is shown.
        if(!recordingsDir.exists())
            recordingsDir.mkdir();
        scanDirectory(recordingsDir.getPath());

        if(recordings.size() > 0)
        {
            recordingList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            recordingList.setHasFixedSize(true);
            RecordingAdapter recordingAdapter = new RecordingAdapter(getActivity(), recordings);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recordingList.setHasFixedSize(true);
            recordingList.setLayoutManager(linearLayoutManager);
            recordingList.setAdapter(recordingAdapter);
        }
        else
        {
            recordingList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The player is stopped if playing, and released in any state.
        if(RecordingListActivity.mediaPlayer != null)
        {
            if(RecordingListActivity.mediaPlayer.isPlaying())
                RecordingListActivity.mediaPlayer.stop();
            RecordingListActivity.mediaPlayer.release();
            RecordingListActivity.mediaPlayer = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A fresh player on every resume, since onPause released the previous one.
        RecordingListActivity.mediaPlayer = new MediaPlayer();
        loadRecordings();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(LayoutIds.fragment_recordings, container, false);
        emptyView = view.findViewById(ViewIds.empty_recordings_image);
        recordingList = view.findViewById(ViewIds.recordings_list);
        // Runs here as well as in onResume because the views it toggles are only assigned just
        // above.
        loadRecordings();

        return view;
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

}
