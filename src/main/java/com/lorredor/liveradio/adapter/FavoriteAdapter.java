/*
 * Lists favourite stations with name, category and logo, and turns a tap into playback.
 * bindFavorite loads the logo through SvgLoader when the URL mentions ".svg" and through Glide
 * otherwise, then attaches a click handler. That handler first hands the whole favourites list to
 * PlaybackManager, then starts RadioPlayerActivity for the tapped station, either directly or from
 * an interstitial's onNext. source picks between two launch variants: "from_main" starts the
 * player with FLAG_ACTIVITY_NEW_TASK only, and any other value also adds FLAG_ACTIVITY_CLEAR_TASK.
 * setFavorites swaps the list and redraws all rows.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorredor.liveradio.activity.RadioPlayerActivity;

import common.PlaybackManager;

import model.Station;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter {
    private Context context;
    Station pendingStation;
    String source;

    /**
     * Static, so every FavoriteAdapter instance binds, counts and hands to PlaybackManager the
     * list assigned most recently by any of them.
     */
    public static ArrayList favorites;

    public FavoriteAdapter(Activity context, ArrayList favorites, Station pendingStation, String from) {
        this.context = context;
        this.favorites = favorites;
        this.pendingStation = pendingStation;
        this.source = from;
    }

    /**
     * Replaces the shared list for all instances and rebinds every row.
     */
    public void setFavorites(ArrayList favoritList) {
        this.favorites = favoritList;
        notifyDataSetChanged();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.stationItem, parent, false);
        return new FavoriteViewHolder(view);
    }

    public void bindFavorite(FavoriteViewHolder holder, final int position) {
        // The station is looked up three times by the same index; it, its name, category and logo
        // URL must all be non-null for the calls below.
        String name = ((Station) favorites.get(position)).getName();
        String subtitle = ((Station) favorites.get(position)).getCategory();
        String logoUrl = ((Station) favorites.get(position)).getLogoUrl();

        holder.titleView.setText(name);
        // Selecting the text views lets a marquee ellipsize, if the layout uses one, scroll long
        // names, since a marquee only runs while its view is selected.
        holder.titleView.setSelected(true);
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setSelected(true);

        // The match is a plain case-sensitive substring test: "logo.svg?v=2" goes to SvgLoader,
        // while "logo.SVG" or "logo.png" go to Glide.
        if(logoUrl.contains(".svg")) {
            SvgLoader.getInstance().withContext(context)
                    .setPlaceholders(DrawableRes.stationPlaceholder, DrawableRes.stationPlaceholder)
                    .load(Uri.parse(logoUrl), holder.thumbnail);
        } else {
            // Raster logos go through Glide, which shows the station placeholder while the image
            // loads.
            Glide.with(context)
                    .load(logoUrl)
                    .placeholder(DrawableRes.stationPlaceholder)
                    .into(holder.thumbnail);
        }

        // Captured at bind time so the click handler launches the station that was on screen;
        // position is captured alongside it as the index sent to the player.
        Station station = (Station) favorites.get(position);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // next and previous in the player step through this list
                PlaybackManager.getInstance().setStations(favorites);
                // An exact match on "from_main" picks the variant without
                // FLAG_ACTIVITY_CLEAR_TASK; source must be non-null because equals is called on
                // it.
                if (source.equals("from_main")) {
                    // Show an ad first when an ad id is configured
                    String adIdStr = TopOnAdsHelper.rewardAdId.trim();
                    // An empty trimmed rewardAdId skips the interstitial and starts the player
                    // immediately.
                    if (!adIdStr.isEmpty()) {
                        try {
                            // A non-numeric rewardAdId throws here; the catch only prints the
                            // stack trace, so the tap neither shows an ad nor opens the player.
                            int hitCount = Integer.parseInt(adIdStr);
                            TopOnAdsHelper.showInterstitial(
                                    (Activity) context,
                                    context.getString(ResourceIds.interstitialAdId),
                                    TopOnAdsHelper.bannerAdId,
                                    new TopOnAdsHelper.InterstitialCallback() {
                                        @Override
                                        public void onNext() {
                                            super.onNext();
                                            Intent intent = new Intent(context, RadioPlayerActivity.class);
                                            // The player gets the Station object, its index in the
                                            // list just passed to PlaybackManager, the origin tag
                                            // "fav" and the station id.
                                            intent.putExtra("MUSIC_BEAN", station);
                                            intent.putExtra("POSITION", position);
                                            intent.putExtra("FROM", "fav");
                                            intent.putExtra("STATION_ID", station.getId());
                                            // FLAG_ACTIVITY_NEW_TASK puts the player in a task of
                                            // its own when one is needed, so the stack the user
                                            // returns to depends on that task.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    },
                                    hitCount
                            );
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No ad id configured: open the player directly
                        Intent intent = new Intent(context, RadioPlayerActivity.class);
                        intent.putExtra("MUSIC_BEAN", station);
                        intent.putExtra("POSITION", position);
                        intent.putExtra("FROM", "fav");
                        intent.putExtra("STATION_ID", station.getId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    // Other sources: same flow, but the player starts in a cleared task
                    String adIdStr = TopOnAdsHelper.rewardAdId.trim();
                    // Same ad decision as the "from_main" branch; only the launch flags differ.
                    if (!adIdStr.isEmpty()) {
                        try {
                            int hitCount = Integer.parseInt(adIdStr);
                            TopOnAdsHelper.showInterstitial(
                                    (Activity) context,
                                    context.getString(ResourceIds.interstitialAdId),
                                    TopOnAdsHelper.bannerAdId,
                                    new TopOnAdsHelper.InterstitialCallback() {
                                        @Override
                                        public void onNext() {
                                            super.onNext();
                                            Intent intent = new Intent(context, RadioPlayerActivity.class);
                                            intent.putExtra("MUSIC_BEAN", station);
                                            intent.putExtra("POSITION", position);
                                            intent.putExtra("FROM", "fav");
                                            intent.putExtra("STATION_ID", station.getId());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // Together with FLAG_ACTIVITY_NEW_TASK,
                                            // FLAG_ACTIVITY_CLEAR_TASK finishes every activity
                                            // already in the target task before the player starts,
                                            // so Back from the player does not return to this
                                            // screen.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            context.startActivity(intent);
                                        }
                                    },
                                    hitCount
                            );
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No ad id configured: open the player directly
                        Intent intent = new Intent(context, RadioPlayerActivity.class);
                        intent.putExtra("MUSIC_BEAN", station);
                        intent.putExtra("POSITION", position);
                        intent.putExtra("FROM", "fav");
                        intent.putExtra("STATION_ID", station.getId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFavorite((FavoriteViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // No cap here: every favourite gets a row.
        return favorites.size();
    }

    /**
     * Resolves the row's views once per inflated view; the row layout must contain every id looked
     * up here.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView titleView, subtitleView;
        ImageView thumbnail, secondaryThumbnail;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(ViewIds.itemRoot);
            titleView = itemView.findViewById(ViewIds.titleText);
            subtitleView = itemView.findViewById(ViewIds.subtitleText);
            thumbnail = itemView.findViewById(ViewIds.logoImage);
            secondaryThumbnail = itemView.findViewById(ViewIds.secondaryImage);
        }
    }
}
