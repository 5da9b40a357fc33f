/*
 * Shows sleep trends in a week view or a month view, each a child fragment with its own ViewPager2
 * and adapter. Two tabs and two arrows report to TrendClickListener with indices 0 to 3. weekMode
 * decides which child the range label and the arrows read from. showWeekView swaps the children in
 * the child FragmentManager and posts a TrendRefreshRunnable. onResume recomputes the label and
 * the arrow states from the active pager's current page.
 */
package com.smarthome.main;

import app.ActivityHelper;

import app.sleep.TextHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.smarthome.trend.TrendMonthFragment;
import com.smarthome.trend.TrendWeekFragment;

import app.dispatch2.TrendClickListener;
import app.dispatch2.TrendRefreshRunnable;

import app.update.CalendarUtils;

public class TrendFragment extends Fragment {

    public TextView weekTab;
    public TextView monthTab;

    public ImageView previousButton;
    public ImageView nextButton;

    public TextView rangeLabel;
    /**
     * Starts true, which matches the week view that onCreateView shows first.
     */
    public boolean weekMode = true;

    public TrendWeekFragment weekFragment;
    public TrendMonthFragment monthFragment;

    @androidx.annotation.Nullable
    @Override
    public final View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend, container, false);

        ActivityHelper.applyStatusBarPadding(view);

        weekTab = view.findViewById(R.id.week_tab_text);
        monthTab = view.findViewById(R.id.month_tab_text);

        previousButton = view.findViewById(R.id.btn_previous_arrow);
        nextButton = view.findViewById(R.id.btn_next_arrow);

        rangeLabel = view.findViewById(R.id.range_con);

        // This must come after both tabs are bound, because setTabSelected dereferences them
        // without null checks.
        setTabSelected(true);

        weekTab.setOnClickListener(new TrendClickListener(this, 0));
        monthTab.setOnClickListener(new TrendClickListener(this, 1));

        previousButton.setOnClickListener(new TrendClickListener(this, 2));

        nextButton.setOnClickListener(new TrendClickListener(this, 3));

        // Inside onCreateView getView() is still null, so no refresh is posted here; onResume
        // fills the label and arrows afterwards.
        showWeekView();

        return view;
    }

    /**
     * Sets weekMode before anything else, so the label and arrow updates read from the week pager.
     * It creates the week child lazily and hides the month child if one exists.
     */
    public final void showWeekView() {
        weekMode = true;
        setTabSelected(true);
        if (weekFragment == null) {
            weekFragment = new TrendWeekFragment();
        }

        // 在子 FragmentManager 中作 Fragment 事务
        FragmentManager fm = getChildFragmentManager();
        // The transaction comes from TextHelper instead of fm.beginTransaction() and is committed
        // at the end of this method.
        androidx.fragment.app.FragmentTransaction ft = TextHelper.wrapFragmentManager(fm, fm);
        if (monthFragment != null) {
            ft.hide(monthFragment);
        }
        if (!weekFragment.isAdded()) {
            ft.add(com.smarthome.dashboard.R.id.fragment_container, weekFragment, "trend_week_fragment");
        } else {
            ft.show(weekFragment);
        }
        ft.commit();

        // When the view exists, the refresh is posted so it runs after the transaction's pending
        // work on the main thread.
        if (getView() != null) {
            getView().post(new TrendRefreshRunnable(this, 0));
        }
    }

    /**
     * The label is left empty when the active child, its adapter or its pager is not yet
     * available, so stale text is cleared. In week mode the label runs from the page's start date
     * to six days later; a start on the 3rd ends on the 9th. The two dates are joined with "-".
     */
    public final void updateRangeLabel() {
        String text = "";
        if (weekMode && weekFragment != null && weekFragment.adapter != null && weekFragment.viewPager != null) {
            int position = weekFragment.viewPager.getCurrentItem();
            java.util.Date start = weekFragment.adapter.getPageDate(position);
            java.util.Calendar cal = CalendarUtils.getCalendar();
            cal.setTime(start);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 6);
            java.util.Date end = cal.getTime();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(com.bumptech.glide.d_2.a.getString(com.smarthome.dashboard.R.string.date_format_month_day), java.util.Locale.getDefault());
            // The pages start at midnight in the device's zone, so they are named in that zone.
            sdf.setTimeZone(cal.getTimeZone());
            text = sdf.format(start) + "-" + sdf.format(end);
        } else if (!weekMode && monthFragment != null && monthFragment.adapter != null && monthFragment.viewPager != null) {
            int position = monthFragment.viewPager.getCurrentItem();
            java.util.Date start = monthFragment.adapter.getPageDate(position);
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(com.bumptech.glide.d_2.a.getString(com.smarthome.dashboard.R.string.date_format_year_month), java.util.Locale.getDefault());
            // The month label is a single formatted start date, rendered in the device time zone
            // like the week label.
            sdf.setTimeZone(CalendarUtils.deviceTimeZone());
            text = sdf.format(start);
        }
        rangeLabel.setText(text);
    }

    /**
     * The arrows show only whether another page exists on each side. With 5 pages and page 4
     * current, previous is enabled and next is disabled. With no adapter, or 0 items, next stays
     * off.
     */
    public final void updateNavButtons() {
        boolean hasPrev = false;
        boolean hasNext = false;
        if (weekMode && weekFragment != null) {
            ViewPager2 pager = weekFragment.viewPager;
            hasPrev = pager != null && pager.getCurrentItem() > 0;
            hasNext = pager != null && weekFragment.adapter != null
                    && pager.getCurrentItem() < weekFragment.adapter.getItemCount() - 1;
        } else if (!weekMode && monthFragment != null) {
            ViewPager2 pager = monthFragment.viewPager;
            hasPrev = pager != null && pager.getCurrentItem() > 0;
            hasNext = pager != null && monthFragment.adapter != null
                    && pager.getCurrentItem() < monthFragment.adapter.getItemCount() - 1;
        }
        // 首/尾页禁用对应箭头
        previousButton.setEnabled(hasPrev);
        // Disabled arrows are drawn at half opacity rather than hidden, so the layout keeps its
        // shape.
        previousButton.setAlpha(hasPrev ? 1f : 0.5f);
        nextButton.setEnabled(hasNext);
        nextButton.setAlpha(hasNext ? 1f : 0.5f);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateRangeLabel();
        updateNavButtons();
    }
    
    /**
     * The same two drawables trade places between the tabs, so whichever tab is selected gets
     * bg_trend_tab_week_selected. The other tab gets bg_trend_tab_month_unselected.
     */
    public final void setTabSelected(boolean isWeek) {
        if (isWeek) {
            weekTab.setSelected(true);
            monthTab.setSelected(false);
            weekTab.setBackgroundResource(R.drawable.bg_trend_tab_week_selected);
            monthTab.setBackgroundResource(R.drawable.bg_trend_tab_month_unselected);
        } else {
            weekTab.setSelected(false);
            monthTab.setSelected(true);
            weekTab.setBackgroundResource(R.drawable.bg_trend_tab_month_unselected);
            monthTab.setBackgroundResource(R.drawable.bg_trend_tab_week_selected);
        }
    }

}
