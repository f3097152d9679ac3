package com.lorredor.liveradio.activity;

import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.AlarmRepository;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.SettingsAdapter;

import java.util.ArrayList;

/**
 * Lists stored alarms, or shows an empty-state image when the list has no entries.
 */
public class AlarmListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance.
     */
    public static ArrayList alarms = new ArrayList<>();
    SettingsAdapter adapter;
    AlarmRepository repository;
    ImageView backButton;
    ImageView emptyView;

    /*
     * How to display Alarms from DB
     * Find the recyclerView in the layout
     * create an object of adapter class and pass the context and array list in the constructor of adapter class
     * create an object of linearLayoutManager
     * apply layout manager on recyclerView
     * apply adapter on recycler
     * Reload the arrayList from the database and check its size
     *
     * */

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityAlarmList);

        ShimmerFrameLayout shimmerView = findViewById(ViewIds.shimmerContainer);
        TopOnAdsHelper.loadBanner(AlarmListActivity.this, findViewById(ViewIds.adContainer), shimmerView);

        repository = new AlarmRepository(this);

        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(this::onBackClick);

        emptyView = findViewById(ViewIds.emptyView);

        recyclerView = findViewById(ViewIds.alarmRecyclerView);
        adapter = new SettingsAdapter(this, alarms);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        alarms.clear();
        alarms.addAll(repository.getAlarms());
        if (alarms.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
