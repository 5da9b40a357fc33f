/*
 * Sets up the weekly trend screen: inflates a layout with a ViewPager2, wires a new
 * TrendWeekPagerAdapter to empty caches, this fragment, the ScoreSeries instance and a week range,
 * then attaches it and opens on the newest week.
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

import app.calendar.state.ScoreSeries;
import app.update.CalendarUtils;

public class TrendWeekFragment extends Fragment {
    public ViewPager2 viewPager;
    public TrendWeekPagerAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558580, container, false);
        viewPager = view.findViewById(R.id.trendviewpager);

        adapter = new TrendWeekPagerAdapter();
        adapter.dataCache = new SparseArray<>();
        adapter.loadingFlags = new SparseArray<>();
        adapter.fragment = this;
        adapter.repository = ScoreSeries.getInstance();

        // First page is the week of Monday, 2 January 2023, last page is the current week
        adapter.startDate = CalendarUtils.newCalendar();
        // The adapter uses this same Monday as the repository's base date, so each page position
        // equals the repository's week index.
        adapter.startDate.set(2023, Calendar.JANUARY, 2, 0, 0, 0);
        adapter.startDate.set(Calendar.MILLISECOND, 0);

        adapter.endDate = CalendarUtils.newCalendar();

        viewPager.setAdapter(adapter);

        // User swipes cannot move the pager; the page changes only when code sets it.
        viewPager.setUserInputEnabled(false);

        viewPager.setOffscreenPageLimit(2);

        viewPager.registerOnPageChangeCallback(new b_2(this, 4));

        // getItemCount() - 1 is the page holding endDate; false skips the smooth-scroll animation.
        viewPager.setCurrentItem(adapter.getItemCount() - 1, false);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
