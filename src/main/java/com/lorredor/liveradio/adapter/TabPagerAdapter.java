/*
 * Pager adapter backed by two parallel lists that addFragment fills together, so index i yields
 * both the fragment and its tab title. The page count follows the number of fragments added.
 */
package com.lorredor.liveradio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List fragmentList;
    List titleList;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentList = new ArrayList();
        this.titleList = new ArrayList();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragmentList.get(position);
    }

    /**
     * Title and fragment are appended as a pair, which keeps the two lists the same length and
     * aligned by index.
     */
    public void addFragment(String title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
    }
}
