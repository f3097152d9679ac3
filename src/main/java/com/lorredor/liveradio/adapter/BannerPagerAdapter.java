/*
 * Supplies a ViewPager with one page per entry of images, each entry cast to IntroSlide and shown
 * as two drawables in a page inflated from LayoutIds.bannerPageItem. instantiateItem adds the page
 * to the pager and returns the page view itself as its key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package com.lorredor.liveradio.adapter;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import model.IntroSlide;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Entries must be IntroSlide; any other element type throws ClassCastException when its page
     * is built.
     */
    ArrayList images;

    public BannerPagerAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout_ attributes are not applied, so the pager's default
        // layout params are used when the page is added.
        View v = inflater.inflate(LayoutIds.bannerPageItem, null);

        ImageView imageViewFirst = v.findViewById(ViewIds.firstImage);
        ImageView imageViewSecond = v.findViewById(ViewIds.secondImage);
        imageViewFirst.setImageDrawable(((IntroSlide) images.get(position)).getFirstImage());
        imageViewSecond.setImageDrawable(((IntroSlide) images.get(position)).getSecondImage());

        ((ViewPager) container).addView(v, 0);

        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
