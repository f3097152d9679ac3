/*
 * Lists stations with title, category and logo, picking the card layout for modes "Main_Explore"
 * and "Explore" and the list-item layout otherwise, and capping rows at three in "HOME" and
 * "Explore". Each instance binds from its own shownStations, which setStations and updateStations
 * replace before redrawing, while the constructor also records the list and station in static
 * fields. A tap goes to openStation, which gives shownStations to PlaybackManager and opens
 * RadioPlayerActivity tagged "MAIN", at once or from the onNext callback of
 * TopOnAdsHelper.showInterstitial when rewardAdId is non-blank.
 */
package com.lorredor.liveradio.adapter;

import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorredor.liveradio.activity.RadioPlayerActivity;

import common.PlaybackManager;

import model.Station;

import java.util.ArrayList;

public class StationAdapter2 extends RecyclerView.Adapter {

    Context context;
    /**
     * Must not be null: the switch in getItemCount and the equals calls in onCreateViewHolder
     * throw on null.
     */
    String mode;
    /**
     * These fields are static: they hold the list and station the latest adapter was built with,
     * which MainActivity falls back on. Each adapter shows its own list, shownStations.
     */
    public static ArrayList stations;
    public static Station currentStation;
    ArrayList shownStations;
    public StationAdapter2(Activity activity, ArrayList stationList, Station station, String mode) {
        this.context = activity;
        this.stations = stationList;
        // Both fields start on the same list object; only shownStations changes afterwards.
        this.shownStations = stationList;
        this.currentStation = station;
        this.mode = mode;
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView titleView, subtitleView;
        ImageView logoView, accentView;
        public StationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.itemRoot);
            titleView = itemView.findViewById(ViewIds.titleText);
            subtitleView = itemView.findViewById(ViewIds.subtitleText);
            logoView = itemView.findViewById(ViewIds.logoImage);
            accentView = itemView.findViewById(ViewIds.secondaryImage);
        }
    }

    /**
     * Same as updateStations: swaps the shown list and redraws every row.
     */
    public void setStations(ArrayList stationList) {
        this.shownStations = stationList;
        notifyDataSetChanged();
    }

    public void bindStation(StationViewHolder holder, int position) {

        String stationName = ((Station) shownStations.get(position)).getName();
        String stationSubtitle = ((Station) shownStations.get(position)).getCategory();
        String stationLogo = ((Station) shownStations.get(position)).getLogoUrl();

        holder.titleView.setText(stationName);
        holder.subtitleView.setText(stationSubtitle);
        // Selected so a marquee subtitle can scroll; the title here is not selected.
        holder.subtitleView.setSelected(true);
        // ".svg" anywhere in the URL picks SvgLoader, e.g. "logo.svg?v=2"; a null URL throws here.
        if (stationLogo.contains(".svg")) {
            SvgLoader.getInstance().withContext(context)
                    .setPlaceholders(DrawableRes.stationPlaceholder, DrawableRes.stationPlaceholder)
                    .load(Uri.parse(stationLogo), holder.logoView);
        } else {
            Glide.with(context).load(stationLogo).placeholder(DrawableRes.stationPlaceholder).into(holder.logoView);
        }

        // Read at bind; after a list swap, notifyDataSetChanged rebinds rows with their new
        // stations and listeners.
        Station station = (Station) shownStations.get(position);
        holder.container.setOnClickListener(v -> openStation(station, position, v));
    }

    public void updateStations(ArrayList stationList) {
        this.shownStations = stationList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Both explore modes share the card layout and differ only in getItemCount.
        if (mode.equals("Main_Explore")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stationCard, parent, false);
        } else if (mode.equals("Explore")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stationCard, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stationItem, parent, false);
        }
        return new StationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            // Ten stations give three rows in "HOME" and "Explore"; "Main_Explore" and any other
            // mode leave the switch and show all ten.
            case "HOME":
                if (shownStations.size() > 3) return 3;
                break;
            case "Explore":
                if (shownStations.size() > 3) return 3;
                break;
            case "Main_Explore":
        }
        return shownStations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStation((StationViewHolder) holder, position);
    }

    private void openStation(Station station, int position, View v) {
        // next and previous in the player step through this list
        PlaybackManager.getInstance().setStations(shownStations);
        // Blank after trimming opens the player at once; otherwise it must parse as an int, e.g. "
        // 5 " gives 5 for showInterstitial, and non-int text prints its NumberFormatException and
        // opens nothing.
        String rewardId = TopOnAdsHelper.rewardAdId.trim();

        if (!rewardId.isEmpty()) {
            try {
                int hitCount = Integer.parseInt(rewardId);
                TopOnAdsHelper.showInterstitial(
                        (Activity) this.context,
                        context.getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId,
                        new TopOnAdsHelper.InterstitialCallback() {
                            @Override
                            public void onNext() {
                                super.onNext();

                                Intent iStation = new Intent(context, RadioPlayerActivity.class);
                                // POSITION indexes shownStations, the list just given to
                                // PlaybackManager; MUSIC_BEAN carries the Station and STATION_ID
                                // its id.
                                iStation.putExtra("MUSIC_BEAN", station);
                                iStation.putExtra("POSITION", position);
                                iStation.putExtra("FROM", "MAIN");
                                iStation.putExtra("STATION_ID", station.getId());
                                iStation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(iStation);
                            }
                        },
                        hitCount
                );

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            // Same launch as in onNext, taken at once when rewardAdId is blank.
            Intent iStation = new Intent(context, RadioPlayerActivity.class);
            iStation.putExtra("MUSIC_BEAN", station);
            iStation.putExtra("POSITION", position);
            iStation.putExtra("FROM", "MAIN");
            iStation.putExtra("STATION_ID", station.getId());
            iStation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iStation);
        }
    }
}
