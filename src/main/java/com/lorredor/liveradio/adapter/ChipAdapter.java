/*
 * Lists at most three Language entries as chips showing name and subtitle. A tap opens
 * LanguageRadioActivity with the language name under "STATION", either at once or, when
 * TopOnAdsHelper.rewardAdId is non-blank, from the onNext callback passed to
 * TopOnAdsHelper.showInterstitial. The list lives in a static field, so every ChipAdapter binds
 * from whichever list the latest constructor stored.
 */
package com.lorredor.liveradio.adapter;

import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.activity.LanguageRadioActivity;

import model.Language;

import java.util.ArrayList;

public class ChipAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Static and reassigned by each constructor, so an older instance still on screen reads the
     * newest list.
     */
    public static ArrayList chips;

    public class ChipViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView titleView, subtitleView;
        public ChipViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.itemRoot);
            titleView = itemView.findViewById(ViewIds.chipTitle);
            subtitleView = itemView.findViewById(ViewIds.chipSubtitle);
        }
    }

    public void bindChip(ChipViewHolder holder, int position) {
        holder.titleView.setText(((Language) chips.get(position)).getName());
        holder.subtitleView.setText(((Language) chips.get(position)).getSubtitle());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank after trimming skips the ad; otherwise the text must parse as an int, e.g.
                // " 2 " gives 2, passed as the last argument of showInterstitial. Text such as
                // "abc" prints a NumberFormatException and the tap opens nothing.
                String rewardId = TopOnAdsHelper.rewardAdId.trim();
                if (!rewardId.isEmpty()) {
                    try {
                        int hitCount = Integer.parseInt(rewardId);
                        TopOnAdsHelper.showInterstitial(
                                (Activity) context,
                                context.getString(ResourceIds.interstitialAdId),
                                TopOnAdsHelper.bannerAdId,
                                new TopOnAdsHelper.InterstitialCallback() {
                                    @Override
                                    public void onNext() {
                                        // The language is looked up again when onNext runs, using
                                        // the position this row was bound with.
                                        super.onNext();
                                        Intent iChip = new Intent(context, LanguageRadioActivity.class);
                                        iChip.putExtra("STATION", ((Language) chips.get(position)).getName());
                                        context.startActivity(iChip);
                                    }
                                },
                                hitCount
                        );
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent iChip = new Intent(context, LanguageRadioActivity.class);
                    iChip.putExtra("STATION", ((Language) chips.get(position)).getName());
                    context.startActivity(iChip);
                }
            }
        });
    }

    /**
     * context is later cast to Activity for showInterstitial, so callers must pass an Activity
     * here.
     */
    public ChipAdapter(Activity activity, ArrayList chips) {
        this.context = activity;
        this.chips = chips;
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.chipItem, parent, false);
        return new ChipViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Seven languages, for example, show three rows; three or fewer show all.
        if (chips.size() > 3) return 3;
        return chips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChip((ChipViewHolder) holder, position);
    }
}
