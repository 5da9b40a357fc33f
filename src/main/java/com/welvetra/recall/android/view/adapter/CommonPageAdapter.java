package com.welvetra.recall.android.view.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Common adapter for viewPager
 *
 */
public class CommonPageAdapter extends FragmentPagerAdapter {

    @Override
    public final int getCount() {
        throw null;
    }

}
