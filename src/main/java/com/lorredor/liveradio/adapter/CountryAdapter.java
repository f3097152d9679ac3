/*
 * Shows countries in a RecyclerView, either as compact "HOME" rows capped at five or as full rows
 * listing every country. onCreateViewHolder picks the layout from mode, and onBindViewHolder hands
 * off to bindCountry, which fills the cached views and attaches the tap handler. A tap opens
 * CountryRadioActivity with the country's name under "STATION", either at once or through
 * TopOnAdsHelper.showInterstitial's onNext callback. updateCountries and replaceCountries swap the
 * whole list and redraw every row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.activity.CountryRadioActivity;

import model.CountryItem;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Static, so every CountryAdapter instance shares this one list; whichever constructor or
     * update method assigned it last decides what all instances bind and count.
     */
    public static ArrayList countries;
    /**
     * Compared with the exact string "HOME" in three places; any other value, including a
     * different case, takes the full-list branch. It must not be null, since each check calls
     * mode.equals.
     */
    String mode;

    public CountryAdapter(Activity context, ArrayList countries, String mode) {
        this.context = context;
        this.countries = countries;
        this.mode = mode;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        View view;

        // Both layouts are bound by the same CountryViewHolder, so each must contain all four view
        // ids it looks up.
        if (mode.equals("HOME")) {
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutIds.countryItemHome, parent, false);
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutIds.countryItem, parent, false);
        }
        return new CountryViewHolder(view);
    }

    public void bindCountry(CountryViewHolder holder, final int position) {
        // With an empty list the holder is left untouched and no click listener is set.
        if (countries.size() > 0) {

            // The list is read by index at bind time for display, but the click handlers read it
            // again at tap time, so they see whatever sits at that index in the shared list then.
            holder.flagView.setImageDrawable(((CountryItem) countries.get(position)).getFlag());
            holder.nameView.setText(((CountryItem) countries.get(position)).getName());

            if (mode.equals("HOME")) {
                // HOME mode wraps the count in parentheses: a count of 12 shows as "(12)".
                holder.countView.setText("(" + ((CountryItem) countries.get(position)).getCount() + ")");
            } else {
                holder.countView.setText(((CountryItem) countries.get(position)).getCount());
            }

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show an ad first when an ad id is configured
                    String adIdStr = TopOnAdsHelper.rewardAdId.trim();
                    // The trimmed rewardAdId text decides the path: empty skips the ad and opens
                    // the country screen directly.
                    if (!adIdStr.isEmpty()) {
                        try {
                            // The text is parsed as an integer and passed as the last argument of
                            // showInterstitial; text such as "abc" throws NumberFormatException,
                            // caught below, so the tap only prints a stack trace and opens
                            // nothing.
                            int hitCount = Integer.parseInt(adIdStr);
                            // The cast holds because the constructor only accepts an Activity. The
                            // navigation is deferred to onNext, so the country screen opens only
                            // when the helper calls back.
                            TopOnAdsHelper.showInterstitial(
                                    (Activity) context,
                                    context.getString(ResourceIds.interstitialAdId),
                                    TopOnAdsHelper.bannerAdId,
                                    new TopOnAdsHelper.InterstitialCallback() {
                                        @Override
                                        public void onNext() {
                                            super.onNext();
                                            Intent intent = new Intent(context, CountryRadioActivity.class);
                                            // Only the country name travels in the intent;
                                            // CountryRadioActivity receives it under the "STATION"
                                            // key.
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
                        // No ad id configured: open directly
                        Intent intent = new Intent(context, CountryRadioActivity.class);
                        intent.putExtra("STATION", ((CountryItem) countries.get(position)).getName());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountry((CountryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // HOME caps the visible rows: 8 countries give 5 rows, 3 countries give 3; other modes
        // show all.
        if (mode.equals("HOME") && countries.size() > 5) {
            return 5;
        } else {
            return countries.size();
        }
    }

    /**
     * Assigns the shared static list, so other CountryAdapter instances see it too;
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateCountries(ArrayList items) {
        this.countries = items;
        notifyDataSetChanged();
    }

    /**
     * Does the same as updateCountries.
     */
    public void replaceCountries(ArrayList items) {
        this.countries = items;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated view so binding only sets their contents.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView flagView;
        TextView countView, nameView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(ViewIds.itemRoot);
            flagView = itemView.findViewById(ViewIds.logoImage);
            nameView = itemView.findViewById(ViewIds.countryName);
            countView = itemView.findViewById(ViewIds.countryDetail);
        }
    }
}
