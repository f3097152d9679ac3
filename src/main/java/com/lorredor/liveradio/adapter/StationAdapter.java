/*
 * Lists stations in three modes: "Explore" uses a card layout and shows at most five, "HOME" shows
 * at most three, and any other mode shows them all in the row layout. bindStation fills name,
 * category and logo, with SVG logos going through SvgLoader and others through Glide, and wires a
 * tap to playStation. playStation hands the full station list to PlaybackManager, then opens
 * RadioPlayerActivity either directly or through a StationPlayAction passed as the interstitial
 * callback. Both paths send the same extras, with origin "MAIN".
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

public class StationAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so StationPlayAction can start the player with it.
     */
    Context context;
    ArrayList stations;
    Station defaultStation;
    /**
     * Compared with the exact strings "Explore" and "HOME"; it must be non-null because equals is
     * called on it.
     */
    String mode;

    public StationAdapter(Activity context, ArrayList stations, Station defaultStation, String mode) {
        this.context = context;
        this.stations = stations;
        this.defaultStation = defaultStation;
        this.mode = mode;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        View view;

        // Only "Explore" gets the card layout; "HOME" and every other mode use the row layout, and
        // both must supply the ids StationViewHolder looks up.
        if (mode.equals("Explore")) {
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutIds.stationCard, parent, false);
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutIds.stationItem, parent, false);
        }
        return new StationViewHolder(view);
    }

    public void bindStation(StationViewHolder holder, final int position) {
        final String stationName = ((Station) stations.get(position)).getName();
        final String stationSubtitle = ((Station) stations.get(position)).getCategory();
        String stationLogoUrl = ((Station) stations.get(position)).getLogoUrl();

        holder.titleView.setText(stationName);
        holder.titleView.setSelected(true);
        holder.subtitleView.setText(stationSubtitle);
        holder.subtitleView.setSelected(true);

        // A case-sensitive substring test: "logo.svg?v=2" goes to SvgLoader, "logo.png" goes to
        // Glide.
        if (stationLogoUrl.contains(".svg")) {
            SvgLoader.getInstance().withContext(context)
                    .setPlaceholders(DrawableRes.stationPlaceholder, DrawableRes.stationPlaceholder)
                    .load(Uri.parse(stationLogoUrl), holder.thumbnail);
        } else {
            Glide.with(context)
                    .load(stationLogoUrl)
                    .placeholder(DrawableRes.stationPlaceholder)
                    .into(holder.thumbnail);
        }

        // Captured together with position so the tap launches the station that was bound, whatever
        // the list holds later.
        Station stationItem = (Station) stations.get(position);

        holder.root.setOnClickListener(view -> {
            playStation(stationItem, position, view);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStation((StationViewHolder) holder, position);
    }

    /**
     * The whole stations list goes to PlaybackManager, not just the visible rows: in HOME mode
     * with 10 stations only 3 rows show, but the player gets all 10, and POSITION indexes into
     * that full list.
     */
    private void playStation(Station stationItem, int position, View view) {
        // next and previous in the player step through this list
        PlaybackManager.getInstance().setStations(stations);
        // Show an ad first when an ad id is configured
        String adIdStr = TopOnAdsHelper.rewardAdId.trim();
        // An empty trimmed rewardAdId skips the ad and starts the player straight away.
        if (!adIdStr.isEmpty()) {
            try {
                // A non-numeric rewardAdId throws here; the catch only prints the stack trace, so
                // neither the ad nor the player appears.
                int hitCount = Integer.parseInt(adIdStr);
                // StationPlayAction carries the station and position into the callback so onNext
                // can build the same intent as the direct path below.
                TopOnAdsHelper.showInterstitial(
                        (Activity) context,
                        context.getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId,
                        new StationPlayAction(this, stationItem, position),
                        hitCount
                );
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // No ad id configured: open the player directly
            Intent intent = new Intent(context, RadioPlayerActivity.class);
            intent.putExtra("MUSIC_BEAN", stationItem);
            intent.putExtra("POSITION", position);
            // "MAIN" tags the origin, where FavoriteAdapter sends "fav" instead.
            intent.putExtra("FROM", "MAIN");
            intent.putExtra("STATION_ID", stationItem.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // Caps by mode: HOME with 7 stations shows 3, Explore with 7 shows 5, any other mode shows
        // all 7.
        if (mode.equals("HOME")) {
            if (stations.size() > 3) {
                return 3;
            } else {
                return stations.size();
            }
        } else if (mode.equals("Explore")) {
            if (stations.size() > 5) {
                return 5;
            } else {
                return stations.size();
            }
        } else {
            return stations.size();
        }
    }

    /**
     * Finds the row's views once per inflated view, for either layout.
     */
    public class StationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView titleView, subtitleView;
        ImageView thumbnail, secondaryThumbnail;

        public StationViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(ViewIds.itemRoot);
            titleView = itemView.findViewById(ViewIds.titleText);
            subtitleView = itemView.findViewById(ViewIds.subtitleText);
            thumbnail = itemView.findViewById(ViewIds.logoImage);
            secondaryThumbnail = itemView.findViewById(ViewIds.secondaryImage);
        }
    }
}
