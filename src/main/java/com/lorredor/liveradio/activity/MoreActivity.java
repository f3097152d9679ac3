/*
 * Shows a screen with a banner ad, a back button, and three tabs for recent stations, favorites
 * and recordings, held in a ViewPager linked to a TabLayout. Leaving the screen stops the player
 * that RecordingListActivity holds, if there is one.
 */
package com.lorredor.liveradio.activity;

import app.ColorRes;
import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorredor.liveradio.adapter.TabPagerAdapter;
import com.lorredor.liveradio.fragment.FavoriteFragment;
import com.lorredor.liveradio.fragment.FragmentRecent;
import com.lorredor.liveradio.fragment.RecordingsFragment;
import com.google.android.material.tabs.TabLayout;

public class MoreActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMore);
        ShimmerFrameLayout shimmerLayout =  findViewById(ViewIds.bannerShimmer);
        FrameLayout bannerLayout = findViewById(ViewIds.bannerContainer);
    TopOnAdsHelper.loadBanner(this, bannerLayout, shimmerLayout);
        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(this::goBack);
        tabLayout = findViewById(ViewIds.tabLayout);
        viewPager = findViewById(ViewIds.viewPager);

        // Access the LinearLayout within the TabLayout
        View tabStrip = tabLayout.getChildAt(0);
        // The tab strip is taken as the layout's first child. If it is not a LinearLayout, the
        // dividers are skipped and the tabs still work.
        if (tabStrip instanceof LinearLayout) {
            LinearLayout tabs = (LinearLayout) tabStrip;

            // Set divider properties for the tab layout
            tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // Divider color
            GradientDrawable dividerDrawable = new GradientDrawable();
            dividerDrawable.setColor(getResources().getColor(ColorRes.tabDivider));
            // The size is 2 by 1 pixels, and SHOW_DIVIDER_MIDDLE draws it only between tabs, never
            // at the ends.
            dividerDrawable.setSize(2, 1);  // Set the width and height for the divider

            tabs.setDividerPadding(10);  // Padding around dividers
            tabs.setDividerDrawable(dividerDrawable);  // Apply the dynamic divider drawable
        }

        // Setup ViewPager and adapter
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of addFragment sets the tab order: Recent is 0, Favorite is 1, Recordings is
        // 2.
        pagerAdapter.addFragment(getString(ResourceIds.tabRecent), new FragmentRecent());
        pagerAdapter.addFragment(getString(ResourceIds.tabFavorite), new FavoriteFragment());
        pagerAdapter.addFragment(getString(ResourceIds.tabRecordings), new RecordingsFragment());
        viewPager.setAdapter(pagerAdapter);

        // Setup TabLayout with ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Goes through onBackPressed, so the button and the system back key both stop the recording
     * player.
     */
    private void goBack(View view) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the super call, and is skipped when the static player is null.
        if (RecordingListActivity.mediaPlayer != null) RecordingListActivity.mediaPlayer.stop();
    }
}
