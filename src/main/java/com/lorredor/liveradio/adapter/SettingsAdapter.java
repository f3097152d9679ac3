/*
 * Binds settings rows, each with a title, subtitle, switch and remove icon. Every switch mirrors
 * one preference, "flash_when_full_battery" in "Shared_Preferences_Settings", read once in the
 * constructor and cached in flashWhenFull; tapping any switch flips the cache and commits the new
 * value. The remove icon deletes an entry through AlarmRepository, refills the list from the
 * repository and redraws every row.
 */
package com.lorredor.liveradio.adapter;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import data.AlarmRepository;

import model.SettingItem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor is kept by reference and later cleared and refilled in
     * place, so the caller's list changes too.
     */
    ArrayList items;
    private AlarmRepository alarmRepository;
    private Context context;
    private SharedPreferences prefs;
    /**
     * Cached copy of the preference, shared by every row; it stays in step only because each
     * toggle updates it right after writing the preference.
     */
    private Boolean flashWhenFull;

    public SettingsAdapter(Activity context, ArrayList items) {
        this.context = context;
        this.items = items;
        prefs = context.getSharedPreferences("Shared_Preferences_Settings", Context.MODE_PRIVATE);
        // The flag defaults to true when it has never been stored.
        flashWhenFull = prefs.getBoolean("flash_when_full_battery", true);
        alarmRepository = new AlarmRepository(context);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.settingItem, parent, false);
        return new SettingViewHolder(view);
    }

    public void bindSetting(SettingViewHolder holder, final int position) {
        final String title = ((SettingItem) items.get(position)).getTitle();
        String subtitle = ((SettingItem) items.get(position)).getSubtitle();

        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        // Every row shows the same switch state, since there is one cached flag for the whole
        // adapter.
        if (flashWhenFull) {
            holder.flashSwitch.setChecked(true);
        } else {
            holder.flashSwitch.setChecked(false);
        }

        holder.flashSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the inverse of the cached flag, not of the switch's own checked
                // state; other visible switches keep their old state until they are rebound.
                if (!flashWhenFull) {
                    // commit writes synchronously before the cache is updated, so the stored value
                    // and the cache agree once the click handler returns.
                    context.getSharedPreferences("Shared_Preferences_Settings", Context.MODE_PRIVATE).edit().putBoolean("flash_when_full_battery", true).commit();
                    flashWhenFull = true;
                } else {
                    context.getSharedPreferences("Shared_Preferences_Settings", Context.MODE_PRIVATE).edit().putBoolean("flash_when_full_battery", false).commit();
                    flashWhenFull = false;
                }
            }
        });


        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion only goes ahead when the repository counts at least one entry for this
                // row's title, and the row's subtitle is what gets passed to remove.
                if (alarmRepository.getCount(((SettingItem) items.get(position)).getTitle()) > 0) {
                    alarmRepository.remove(((SettingItem) items.get(position)).getSubtitle());
                    // The list is rebuilt from the repository after the removal, so the rows
                    // reflect stored data, and notifyDataSetChanged redraws them all.
                    items.clear();
                    items.addAll(alarmRepository.getAlarms());
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSetting((SettingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's four views once per inflated view; the setting layout must contain each id.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, subtitleView;
        SwitchCompat flashSwitch;
        ImageView removeButton;

        public SettingViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.settingTitle);
            subtitleView = itemView.findViewById(ViewIds.settingSubtitle);
            flashSwitch = itemView.findViewById(ViewIds.flashSwitch);
            removeButton = itemView.findViewById(ViewIds.removeButton);
        }
    }
}
