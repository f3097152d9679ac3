/*
 * Shows a three-slide intro in a ViewPager with a dots indicator and opens MainActivity when the
 * skip button is tapped. The slides advance on a timer. A java.util.Timer fires on its own
 * background thread, so each tick posts advancePage to a Handler made on the UI thread, and
 * onDestroy cancels the timer. advancePage keeps pageIndex and the skip button icon in step with
 * the page shown.
 */
package com.lorredor.liveradio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.DrawableRes;
import app.ads.LayoutIds;
import app.ads.ViewIds;

import com.lorredor.liveradio.adapter.BannerPagerAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import model.IntroSlide;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class IntroActivity extends AppCompatActivity {
    ViewPager viewPager;
    BannerPagerAdapter pagerAdapter;
    private DotsIndicator dotsIndicator;
    ArrayList<IntroSlide> slides;
    Timer slideTimer;
    /**
     * Index of the page the next tick will show. It runs from 0 to 3 and wraps to 0 when it
     * reaches 3.
     */
    int pageIndex = 0;
    /**
     * Delays are in milliseconds: the first tick comes after 500 ms, then one every 5000 ms.
     */
    final long initialDelay = 500;
    final long slideInterval = 5000;
    ImageView skipButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityIntro);
        viewPager = findViewById(ViewIds.introViewPager);
        dotsIndicator = findViewById(ViewIds.dotsIndicator);
        slides = new ArrayList<>();
        slides.add(new IntroSlide(getResources().getDrawable(DrawableRes.introSlide1Primary), getResources().getDrawable(DrawableRes.introSlide1Secondary)));
        slides.add(new IntroSlide(getResources().getDrawable(DrawableRes.introSlide2Primary), getResources().getDrawable(DrawableRes.introSlide2Secondary)));
        slides.add(new IntroSlide(getResources().getDrawable(DrawableRes.introSlide3Primary), getResources().getDrawable(DrawableRes.introSlide3Secondary)));

        pagerAdapter = new BannerPagerAdapter(this, slides);
        viewPager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(viewPager);
        skipButton = findViewById(ViewIds.skipButton);
        // Created in onCreate, so it is bound to the main thread's looper, and the posted Runnable
        // may touch views.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                advancePage();
            }
        };
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(r);
            }
        }, initialDelay, slideInterval);
        skipButton.setOnClickListener(this::openMainActivity);
    }

    private void advancePage() {
        // Trace: ticks show pages 0, 1 and 2 while pageIndex becomes 1, 2, then 3. On the fourth
        // tick pageIndex is 3, so it is reset to 0 and page 0 is shown again.
        if (pageIndex == 3) {
            pageIndex = 0;
        }
        viewPager.setCurrentItem(pageIndex++, true);
        // The check runs after the increment, so pageIndex is one past the shown page. Pages 0 and
        // 1 get the next icon, and the last page (2) gets the done icon.
        if (pageIndex == 1 || pageIndex == 2) {
            skipButton.setImageDrawable(getResources().getDrawable(DrawableRes.introNextIcon));
        } else if (pageIndex == 3) {
            skipButton.setImageDrawable(getResources().getDrawable(DrawableRes.introDoneIcon));
        }
    }

    private void openMainActivity(View view) {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the intro from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread; otherwise ticks would keep posting page changes after the
        // activity is gone.
        slideTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
