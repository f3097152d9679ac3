/*
 * Shows the stations stored in the favorites database as a vertical list. onAttach reloads the
 * shared static list from the database, and onCreateView, which the fragment lifecycle calls after
 * attach, builds an adapter over that same list, so the list must be filled before the view is
 * made.
 */
package com.lorredor.liveradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import app.ads.ViewIds;

import database.FavoriteDatabase;

import com.lorredor.liveradio.adapter.FavoriteAdapter;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    Activity activity;
    RecyclerView recyclerView;
    /**
     * Static, so one list is kept across fragment instances; it is cleared before each reload so
     * that attaching twice does not duplicate entries.
     */
    static public ArrayList stations = new ArrayList();
    public  static FavoriteAdapter favoriteAdapter;
    ImageView emptyView;
    FavoriteDatabase stationDatabase;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        stationDatabase = new FavoriteDatabase(activity);
        stations.clear();
        stations.addAll(stationDatabase.getFavorites());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(LayoutIds.fragment_favorite, container, false);
        emptyView = view.findViewById(ViewIds.empty_image);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        favoriteAdapter = new FavoriteAdapter(getActivity(), stations, FavoriteDatabase.listMode, "from_bottom");


        // Only a non-empty list switches the empty image off and the list on; with no favorites
        // the visibilities come from the layout.
        if (stations.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(favoriteAdapter);


        return view;
    }
}
