/*
 * Shows languages with a name and subtitle, limited to four rows in "HOME" mode. A tap first
 * records the language in a recent list, then opens LanguageRadioActivity with the name under
 * "STATION", either directly or from an interstitial's onNext. The recent list lives in
 * SharedPreferences file "shared preferences" under key "recent_language" as Gson JSON;
 * saveRecentLanguage loads it with loadRecentLanguages, appends new names and writes it back
 * through persistRecentLanguages. updateLanguages and replaceLanguages swap the displayed list and
 * redraw it.
 */
package com.lorredor.liveradio.adapter;

import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorredor.liveradio.activity.LanguageRadioActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.Language;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter {
    private Context context;
    String mode;
    /**
     * Holds the result of the most recent name scan in saveRecentLanguage; a scan of a non-empty
     * list always sets it before it is read.
     */
    boolean alreadySaved = false;
    /**
     * Static, so every LanguageAdapter instance binds and counts the list assigned most recently
     * by any of them.
     */
    public static ArrayList items;

    /**
     * Returns the stored recent languages, or an empty list when nothing is stored: a missing key
     * yields null JSON, Gson then returns null, and the null check swaps in a new list.
     */
    private ArrayList loadRecentLanguages() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("recent_language", null);
        // The anonymous TypeToken subclass keeps the ArrayList<Language> element type, which
        // erasure would otherwise lose, so Gson builds Language objects.
        Type type = new TypeToken<ArrayList<Language>>() {
        }.getType();
        ArrayList<Language> recentLanguages = new Gson().fromJson(json, type);
        if (recentLanguages == null) {
            recentLanguages = new ArrayList<>();

        }
        return recentLanguages;
    }

    /**
     * Adds a language only when no stored entry has the same name; the subtitle plays no part in
     * the match, and an existing entry keeps its old subtitle. New names go to the end, so the
     * list keeps first-use order and no entry is dropped here.
     */
    private void saveRecentLanguage(String name, String subtitle) {
        ArrayList<Language> recentLanguages = loadRecentLanguages();
        if (recentLanguages.size() != 0) {
            // The flag ends true only when the loop breaks on a match; otherwise each miss sets it
            // false. With stored names [Hindi, Tamil], tapping Tamil misses at i=0, matches at i=1
            // and breaks, so nothing is added.
            for (int i = 0; i < recentLanguages.size(); i++) {
                if (recentLanguages.get(i).getName().equals(name)) {
                    alreadySaved = true;
                    break;
                } else {
                    alreadySaved = false;
                }
            }
            if (!alreadySaved) {
                Language language = new Language(name, subtitle);
                recentLanguages.add(language);
            }
        } else {
            Language language = new Language(name, subtitle);
            recentLanguages.add(language);
        }

        // The whole list is written back even when nothing was added.
        persistRecentLanguages(recentLanguages);
    }

    /**
     * Serializes the entire list and replaces the stored string; apply updates the in-memory
     * preferences at once and writes to disk in the background, so a later load sees the new list.
     */
    private void persistRecentLanguages(ArrayList<Language> recentLanguages) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = new Gson().toJson(recentLanguages);
        editor.putString("recent_language", json);
        editor.apply();
    }

    /**
     * Assigns the shared static list and rebinds every row.
     */
    public void updateLanguages(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public LanguageAdapter(Activity context, ArrayList items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.languageItem, parent, false);
        return new LanguageViewHolder(view);
    }

    /**
     * Binds the name and subtitle by index, and the click handler reads the list again by the same
     * index when tapped.
     */
    public void bindLanguage(LanguageViewHolder holder, final int position) {
        holder.titleView.setText(((Language) items.get(position)).getName());
        holder.subtitleView.setText(((Language) items.get(position)).getSubtitle());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember this language in the recent list
                saveRecentLanguage(((Language) items.get(position)).getName(), ((Language) items.get(position)).getSubtitle());

                // Show an ad first when an ad id is configured
                String adIdStr = TopOnAdsHelper.rewardAdId.trim();
                // The recent list is saved before this ad check, so a tap counts as recent even
                // when a non-numeric rewardAdId stops the screen from opening.
                if (!adIdStr.isEmpty()) {
                    try {
                        // The parsed number goes to showInterstitial as its last argument; a
                        // NumberFormatException is caught below and only printed.
                        int hitCount = Integer.parseInt(adIdStr);
                        TopOnAdsHelper.showInterstitial(
                                (Activity) context,
                                context.getString(ResourceIds.interstitialAdId),
                                TopOnAdsHelper.bannerAdId,
                                new TopOnAdsHelper.InterstitialCallback() {
                                    @Override
                                    public void onNext() {
                                        super.onNext();
                                        Intent intent = new Intent(context, LanguageRadioActivity.class);
                                        intent.putExtra("STATION", ((Language) items.get(position)).getName());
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
                    Intent intent = new Intent(context, LanguageRadioActivity.class);
                    intent.putExtra("STATION", ((Language) items.get(position)).getName());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLanguage((LanguageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // HOME shows at most four rows: 10 languages give 4, 2 give 2; other modes show all.
        if (mode.equals("HOME") && items.size() > 4) {
            return 4;
        } else {
            return items.size();
        }
    }

    /**
     * Does the same as updateLanguages.
     */
    public void replaceLanguages(ArrayList languages) {
        this.items = languages;
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once per inflated view; the language layout must provide all three
     * ids.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView titleView, subtitleView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(ViewIds.itemRoot);
            titleView = itemView.findViewById(ViewIds.languageTitle);
            subtitleView = itemView.findViewById(ViewIds.languageSubtitle);
        }
    }
}
