/*
 * Sets up the monthly trend screen: inflates a layout with a ViewPager2, gives a new
 * TrendMonthPagerAdapter empty caches, a back-reference, the TrendStatistics instance and a month
 * range, attaches it, and opens on the last page without animation.
 */
package com.smarthome.trend;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.b_2;

import com.engagelab.privates.R;

import java.util.Calendar;

import app.calendar.state.TrendStatistics;
import app.update.CalendarUtils;

public class TrendMonthFragment extends Fragment {
    public ViewPager2 viewPager;
    public TrendMonthPagerAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558579, container, false);
        viewPager = view.findViewById(R.id.trendviewpager);

        // Every adapter field is assigned before setAdapter, since getItemCount and
        // onBindViewHolder read the range, caches and repository as soon as the pager lays out.
        adapter = new TrendMonthPagerAdapter();
        adapter.dataCache = new SparseArray<>();
        adapter.loadingFlags = new SparseArray<>();
        adapter.fragment = this;
        adapter.repository = TrendStatistics.getInstance();

        // First page is January 2023, last page is the current month
        adapter.startDate = CalendarUtils.newCalendar();
        adapter.startDate.set(2023, Calendar.JANUARY, 1, 0, 0, 0);
        adapter.startDate.set(Calendar.MILLISECOND, 0);

        adapter.endDate = CalendarUtils.newCalendar();

        viewPager.setAdapter(adapter);

        viewPager.setUserInputEnabled(false);

        // Two pages on each side stay bound, so neighboring months begin loading before they are
        // shown.
        viewPager.setOffscreenPageLimit(2);

        viewPager.registerOnPageChangeCallback(new b_2(this, 3));

        viewPager.setCurrentItem(adapter.getItemCount() - 1, false);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
