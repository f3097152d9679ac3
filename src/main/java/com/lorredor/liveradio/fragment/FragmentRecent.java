/*
 * Shows the saved list of recently played stations in a scrolling list, newest first. onCreateView
 * inflates the layout, fills a list through getRecentStations, which reads a JSON string from
 * app-private shared preferences and turns it into Station objects with Gson, then gives that list
 * to RecentStationAdapter on a RecyclerView with a LinearLayoutManager.
 */
package com.lorredor.liveradio.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import com.lorredor.liveradio.adapter.RecentStationAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

import model.Station;

public class FragmentRecent extends Fragment {
    RecyclerView recyclerView;
    RecentStationAdapter adapter;
    /**
     * The adapter receives this same list object.
     */
    ArrayList recentStations;

    private ArrayList getRecentStations() {
        // File name and key must match those the list is saved under, or the
        // screen stays empty.
        SharedPreferences prefs = getActivity().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        String json = prefs.getString("recent_game", null);
        Gson gson = new Gson();
        ArrayList<Station> arrayList = gson.fromJson(json, new TypeToken<ArrayList<Station>>() {}.getType());

        // With nothing saved, getString returns null and Gson's fromJson returns null for null
        // input, so an empty list is used instead.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            Collections.reverse(arrayList); // reverse the array to display newest station on top
        }
        return arrayList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_recent, container, false);
        // A new list is built each time the view is created, so reopening the screen reloads the
        // current saved stations.
        recentStations = new ArrayList<>();
        recentStations.clear();
        recentStations.addAll(getRecentStations());

        recyclerView = view.findViewById(ViewIds.recycler_view);
        adapter = new RecentStationAdapter(getActivity(), recentStations, "Vertical");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Lets RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
