/*
 * Lets the user filter the favorite stations by name while typing. onAttach reloads the static
 * station list from the favorites database, onCreateView puts a banner ad and a list of those
 * stations on screen, and every text change re-runs a case-insensitive name match and hands the
 * matches to the static adapter.
 */
package com.lorredor.liveradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import database.FavoriteDatabase;

import model.Station;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.FavoriteAdapter;

import java.util.ArrayList;

public class SearchFragment extends Fragment {

    /**
     * Static and replaced on every onCreateView, so filterStations always updates the adapter of
     * the latest view.
     */
    public  static FavoriteAdapter searchAdapter;
    Activity activity;
    RecyclerView recyclerView;
    /**
     * Full favorites list that each filter pass reads from, reloaded on each attach.
     */
    public static ArrayList allStations = new ArrayList();
    FavoriteDatabase stationDatabase;
    AutoCompleteTextView searchInput;
    ImageView emptyView;
    /**
     * Matching is substring and case-insensitive: the query "jazz" matches a station named "Smooth
     * JAZZ FM". An empty query matches every station, so clearing the input restores the whole
     * list.
     */
    private void filterStations(String query) {
        ArrayList filteredStations = new ArrayList();
        for (Station station : (ArrayList<Station>) allStations) {
            if (station.getName().toLowerCase().contains(query.toLowerCase()))
            {
                filteredStations.add(station);
            }
        }
        // With no match a toast appears and the adapter keeps whatever it showed before, rather
        // than an empty list.
        if (filteredStations.isEmpty())
        {
            Toast.makeText(getActivity(), "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {

            searchAdapter.setFavorites(filteredStations);


        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        stationDatabase = new FavoriteDatabase(activity);


        // Cleared before refilling so repeated attaches do not stack duplicate stations in the
        // shared static list.
        allStations.clear();
        allStations.addAll(stationDatabase.getFavorites());


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_search, container, false);
        ShimmerFrameLayout shimmerFrameLayout=view.findViewById(ViewIds.shimmer_layout);
        TopOnAdsHelper.loadBanner(getActivity(), view.findViewById(ViewIds.ad_container), shimmerFrameLayout);
        emptyView = view.findViewById(ViewIds.empty_image);
        recyclerView = view.findViewById(ViewIds.recycler_view);

        searchAdapter = new FavoriteAdapter(getActivity(), allStations, FavoriteDatabase.listMode, "from_main");
        // Only a non-empty list swaps the empty image for the list; otherwise the layout's default
        // visibilities stay.
        if (allStations.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchAdapter);
        searchInput = view.findViewById(ViewIds.search_input);
        // Filtering runs in onTextChanged, once per edit; the other two callbacks are left empty.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                filterStations(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });



        return view;
    }
}
