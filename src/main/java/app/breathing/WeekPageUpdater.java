/*
 * A Runnable that moves a week pager adapter's view pager to a stored page and records the
 * selected date on the adapter.
 */
package app.breathing;

import com.smarthome.home.report.WeekPagerAdapter;

import java.util.Date;

public final class WeekPageUpdater implements Runnable {
    public final WeekPagerAdapter adapter;
    public final long offset;
    public final Date selectedDate;

    public WeekPageUpdater(WeekPagerAdapter weekPagerAdapter, long offset, Date selectedDate) {
        this.adapter = weekPagerAdapter;
        this.offset = offset;
        this.selectedDate = selectedDate;
    }

    @Override
    public final void run() {
        // The long offset is narrowed to an int page position, and the page moves before
        // selectedDate is updated.
        int position = (int) this.offset;
        WeekPagerAdapter weekPagerAdapter = this.adapter;
        weekPagerAdapter.viewPager.setCurrentItem(position, false);
        weekPagerAdapter.selectedDate = this.selectedDate;
    }
}
