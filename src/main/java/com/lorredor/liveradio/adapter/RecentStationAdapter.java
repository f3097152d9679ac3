/*
 * Lists recent stations with title, category and logo, loading logos through SvgLoader when the
 * URL contains ".svg" and through Glide otherwise. A tap goes to openStation, which first gives
 * the whole list to PlaybackManager and then starts RadioPlayerActivity with the station, its
 * position, its id and a source tag, either at once or from the onNext callback of
 * TopOnAdsHelper.showInterstitial when rewardAdId is non-blank. layoutMode "Horizontal" selects
 * the card layout and the "MAIN" launch; any other value selects the list-item layout and the
 * "BOTTOM" launch. The list is a static field each constructor overwrites.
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
import android.util.Log;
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

public class RecentStationAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Writes the static recentStations through this, so all instances now bind from stationList.
     */
    public RecentStationAdapter(Activity activity, ArrayList stationList, String layoutMode) {
        this.context = activity;
        this.recentStations = stationList;
        this.layoutMode = layoutMode;
    }

    /**
     * Compared with equals in onCreateViewHolder, getItemCount and openStation, so it must not be
     * null.
     */
    String layoutMode;
    public static ArrayList recentStations;
    public class RecentViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView titleView, subtitleView;
        ImageView logoView, accentView;
        public RecentViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.itemRoot);
            titleView = itemView.findViewById(ViewIds.titleText);
            subtitleView = itemView.findViewById(ViewIds.subtitleText);
            logoView = itemView.findViewById(ViewIds.logoImage);
            accentView = itemView.findViewById(ViewIds.secondaryImage);
        }
    }

    public void bindRecentItem(RecentViewHolder holder, int position) {
        String recentStationName = ((Station) recentStations.get(position)).getName();
        // Logged at error level on every bind, so it repeats each time a row is redrawn.
        Log.e("LLL_RECENT_FM_NAME: ", recentStationName);
        String recentStationSubtitle = ((Station) recentStations.get(position)).getCategory();
        String recentStationLogo = ((Station) recentStations.get(position)).getLogoUrl();
        holder.titleView.setText(recentStationName);
        // TextView marquee scrolling runs only while the view is selected, so both texts are
        // selected on bind.
        holder.titleView.setSelected(true);
        holder.subtitleView.setText(recentStationSubtitle);
        holder.subtitleView.setSelected(true);
        // Matches ".svg" anywhere in the URL, e.g. "logo.svg?v=2" goes to SvgLoader; a null logo
        // URL throws here.
        if (recentStationLogo.contains(".svg")) {
            SvgLoader.getInstance().withContext(context)
                    .setPlaceholders(DrawableRes.stationPlaceholder, DrawableRes.stationPlaceholder)
                    .load(Uri.parse(recentStationLogo), holder.logoView);
        } else {
            // The placeholder shows while Glide loads the logo into the recycled view.
            Glide.with(context).load(recentStationLogo).placeholder(DrawableRes.stationPlaceholder).into(holder.logoView);
        }

        // Captured at bind, so the listener opens the station read when this row was last bound.
        Station station = (Station) recentStations.get(position);
        holder.container.setOnClickListener(v -> openStation(station, position, v));
    }

    @NonNull
    @Override
    public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (layoutMode.equals("Horizontal")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stationCard, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stationItem, parent, false);
        }
        return new RecentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (layoutMode.equals("Horizontal")) {
        }
        // Both layout modes show every entry, with no row cap.
        return recentStations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRecentItem((RecentViewHolder) holder, position);
    }

    /**
     * "Horizontal" tags the launch "MAIN" and adds FLAG_ACTIVITY_NEW_TASK. Other modes tag it
     * "BOTTOM" and add FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK. In both, a non-blank
     * rewardAdId that is not an int is printed and nothing opens.
     */
    private void openStation(Station station, int position, View v) {
        // next and previous in the player step through this list
        PlaybackManager.getInstance().setStations(recentStations);

        if (layoutMode.equals("Horizontal")) {
            // Trimmed before the empty check, so a value of only spaces counts as blank and
            // launches without an ad.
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
                                    Intent i = new Intent(context, RadioPlayerActivity.class);
                                    // MUSIC_BEAN carries the Station itself, and POSITION is its
                                    // index in recentStations, the same list just given to
                                    // PlaybackManager.
                                    i.putExtra("MUSIC_BEAN", station);
                                    i.putExtra("POSITION", position);
                                    i.putExtra("FROM", "MAIN");
                                    i.putExtra("STATION_ID", station.getId());
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(i);
                                }
                            },
                            hitCount
                    );

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else {
                // Same extras as the ad path, launched at once when rewardAdId is blank.
                Intent i = new Intent(context, RadioPlayerActivity.class);
                i.putExtra("MUSIC_BEAN", station);
                i.putExtra("POSITION", position);
                i.putExtra("FROM", "MAIN");
                i.putExtra("STATION_ID", station.getId());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else {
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
                                    Intent i = new Intent(context, RadioPlayerActivity.class);
                                    i.putExtra("MUSIC_BEAN", station);
                                    i.putExtra("POSITION", position);
                                    i.putExtra("FROM", "BOTTOM");
                                    i.putExtra("STATION_ID", station.getId());
                                    // With FLAG_ACTIVITY_CLEAR_TASK beside NEW_TASK, the task the
                                    // player starts in is emptied first, so the player becomes its
                                    // root and Back does not return to screens beneath it in that
                                    // task.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(i);
                                }
                            },
                            hitCount
                    );

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else {
                Intent i = new Intent(context, RadioPlayerActivity.class);
                i.putExtra("MUSIC_BEAN", station);
                i.putExtra("POSITION", position);
                i.putExtra("FROM", "BOTTOM");
                i.putExtra("STATION_ID", station.getId());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
            }
        }
    }
}
