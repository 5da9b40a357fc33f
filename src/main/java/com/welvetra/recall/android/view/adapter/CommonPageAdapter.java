/*
 * FragmentPagerAdapter for a ViewPager, built on the given FragmentManager. It supplies pages
 * through getItem and their number through getCount, which subclasses cannot override.
 */
package com.welvetra.recall.android.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Common adapter for viewPager
 *
 */
public class CommonPageAdapter extends FragmentPagerAdapter {

    public CommonPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }

}
