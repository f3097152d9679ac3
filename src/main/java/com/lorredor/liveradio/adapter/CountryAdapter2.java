/*
 * Lists CountryItem entries with flag, name and count, and on tap opens CountryRadioActivity with
 * the country name under "STATION". mode "HOME" picks the countryItemHome layout, wraps the count
 * in parentheses and caps the list at five rows; any other mode uses countryItem and shows every
 * entry. A non-blank TopOnAdsHelper.rewardAdId routes the tap through showInterstitial first,
 * launching from its onNext callback. The entries sit in a static field that each constructor
 * overwrites.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.activity.CountryRadioActivity;

import model.CountryItem;

import java.util.ArrayList;

public class CountryAdapter2 extends RecyclerView.Adapter {

    private Context context;
    /**
     * Must not be null: getItemCount, onCreateViewHolder and bindCountry all call mode.equals.
     */
    String mode;
    public CountryAdapter2(Activity activity, ArrayList countries, String mode) {
        this.context = activity;
        // Assigns the static list, so every instance now binds from these countries.
        this.countries = countries;
        this.mode = mode;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView flagView;
        TextView nameView;
        TextView detailView;
        public CountryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.itemRoot);
            flagView = itemView.findViewById(ViewIds.logoImage);
            nameView = itemView.findViewById(ViewIds.countryName);
            detailView = itemView.findViewById(ViewIds.countryDetail);
        }
    }

    public static ArrayList countries;

    public void bindCountry(CountryViewHolder holder, int position) {
        // With an empty list nothing is set; getItemCount returns 0 then, so RecyclerView binds no
        // row.
        if (countries.size() > 0) {
            holder.flagView.setImageDrawable(((CountryItem) countries.get(position)).getFlag());
            holder.nameView.setText(((CountryItem) countries.get(position)).getName());
            if (mode.equals("HOME")) {
                // A count of 12, for example, shows as "(12)".
                holder.detailView.setText("(" + ((CountryItem) countries.get(position)).getCount() + ")");
            } else {
                holder.detailView.setText(((CountryItem) countries.get(position)).getCount());
            }
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blank after trimming opens the screen at once; " 4 " parses to 4 for
                    // showInterstitial; non-int text prints its NumberFormatException and the tap
                    // opens nothing.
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
                                            super.onNext();
                                            Intent intent = new Intent(context, CountryRadioActivity.class);
                                            // Uses the position this row was bound with, reading
                                            // the list again when the callback fires.
                                            intent.putExtra("STATION", ((CountryItem) countries.get(position)).getName());
                                            context.startActivity(intent);
                                        }
                                    },
                                    hitCount
                            );
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(context, CountryRadioActivity.class);
                        intent.putExtra("STATION", ((CountryItem) countries.get(position)).getName());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // The two modes use different row layouts; each must contain the ids CountryViewHolder
        // looks up, or its fields are null.
        if (mode.equals("HOME")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.countryItemHome, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.countryItem, parent, false);
        }
        return new CountryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (mode.equals("HOME")) {
            // Eight countries give five rows in HOME mode and all eight in any other mode.
            if (countries.size() > 5) {
                return 5;
            }
        }
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCountry((CountryViewHolder) holder, position);
    }
}
