/*
 * Moves the calendar's month pager one page back (direction 0) or forward (any other value), with
 * a smooth scroll.
 */
package app.calendar.month;

import android.view.View;

import com.smarthome.home.report.month.CalendarActivity;

/**
 * The calendar's previous (direction 0) and next (1) month buttons.
 */
public final class NavClickListener implements View.OnClickListener {
    public final CalendarActivity activity;
    public final int direction;

    public NavClickListener(CalendarActivity activity, int direction) {
        this.activity = activity;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        int current = activity.monthPager.getCurrentItem();
        int target = direction == 0 ? current - 1 : current + 1;
        // Out-of-range targets are ignored, so previous on page 0, or next on the last page, does
        // nothing.
        if (target >= 0 && target < activity.pagerAdapter.getItemCount()) {
            activity.monthPager.setCurrentItem(target, true);
        }
    }
}
