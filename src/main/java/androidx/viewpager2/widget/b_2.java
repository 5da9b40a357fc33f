package androidx.viewpager2.widget;

import androidx.fragment.app.Fragment;

import com.smarthome.home.report.WeekPagerAdapter;
import com.smarthome.home.report.month.CalendarActivity;
import com.smarthome.main.TrendFragment;

/**
 * The app's page change callbacks, chosen by kind: new b_2(owner, kind).
 * Kind 1: the home week strip (owner WeekPagerAdapter) loads the weeks around the selected one and
 * tells its listener which week is shown. Kind 2: the calendar (owner CalendarActivity) shows the
 * selected month's title and preloads the months around it. Kinds 3 and 4: the month and week
 * trend pages (owner the page fragment) have their trend tab update its range label and buttons.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1: {
                WeekPagerAdapter adapter = (WeekPagerAdapter) owner;
                adapter.prefetchWeeks(position);
                if (adapter.weekChangedListener != null) {
                    adapter.weekChangedListener.onWeekLoaded(adapter.getWeekStartDate(position),
                            adapter.weekCache.get(position));
                }
                return;
            }
            case 2: {
                CalendarActivity activity = (CalendarActivity) owner;
                activity.updateTitle(position);
                activity.pagerAdapter.preloadRange(position, -2, 2);
                return;
            }
            default: {
                Fragment parent = ((Fragment) owner).getParentFragment();
                if (parent instanceof TrendFragment) {
                    ((TrendFragment) parent).updateRangeLabel();
                    ((TrendFragment) parent).updateNavButtons();
                }
                return;
            }
        }
    }
}
