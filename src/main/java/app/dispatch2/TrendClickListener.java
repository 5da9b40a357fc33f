/*
 * Handles the trend screen's buttons, picked by the kind given at construction. Kind 0 switches to
 * the week view, kind 1 to the month view, kind 2 pages back and any other kind pages forward.
 * TrendFragment.weekMode decides whose ViewPager2 the paging buttons move. A mode switch only acts
 * when the mode actually changes, so a repeated click does nothing.
 */
package app.dispatch2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import app.sleep.TextHelper;

import com.smarthome.main.TrendFragment;
import com.smarthome.trend.TrendMonthFragment;
import com.smarthome.trend.TrendWeekFragment;

public final class TrendClickListener implements View.OnClickListener {

    public final int kind;

    public final TrendFragment fragment;

    public TrendClickListener(TrendFragment trendFragment, int i) {
        this.kind = i;
        this.fragment = trendFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TrendFragment trendFragment = this.fragment;
                if (!trendFragment.weekMode) {
                    trendFragment.showWeekView();
                    break;
                }
                break;
            }
            case 1: {
                // Switch from the week view to the month view
                TrendFragment trendFragment = this.fragment;
                if (trendFragment.weekMode) {
                    // weekMode is cleared before the transaction, so paging buttons pressed right
                    // after the switch already target the month pager.
                    trendFragment.weekMode = false;
                    trendFragment.setTabSelected(false);
                    if (trendFragment.monthFragment == null) {
                        // The month fragment is created on the first switch and reused on later
                        // ones.
                        trendFragment.monthFragment = new TrendMonthFragment();
                    }
                    FragmentManager childFragmentManager = trendFragment.getChildFragmentManager();
                    FragmentTransaction transaction = TextHelper.wrapFragmentManager(childFragmentManager, childFragmentManager);
                    TrendWeekFragment trendWeekFragment = trendFragment.weekFragment;
                    if (trendWeekFragment != null) {
                        transaction.hide(trendWeekFragment);
                    }
                    // The first switch adds the month fragment to container 2131362272 under the
                    // tag trend_month_fragment. Later switches only show the hidden instance
                    // again.
                    if (!trendFragment.monthFragment.isAdded()) {
                        transaction.add(2131362272, trendFragment.monthFragment, "trend_month_fragment");
                    } else {
                        transaction.show(trendFragment.monthFragment);
                    }
                    transaction.commit();
                    if (trendFragment.getView() != null) {
                        // The range label and navigation buttons are refreshed through a post on
                        // the view, so they run after the queued commit rather than before it.
                        trendFragment.getView().post(new TrendRefreshRunnable(trendFragment, 1));
                        break;
                    }
                }
                break;
            }
            case 2: {
                // Page back
                TrendFragment trendFragment = this.fragment;
                boolean weekMode = trendFragment.weekMode;
                // In week mode with a week fragment present, this branch always breaks, even at
                // the first page. A missing week fragment falls through to the month check, which
                // is skipped because weekMode is true.
                if (weekMode) {
                    TrendWeekFragment trendWeekFragment = trendFragment.weekFragment;
                    if (trendWeekFragment != null) {
                        ViewPager2 viewPager = trendWeekFragment.viewPager;
                        // Page 0 is left in place, so no negative index is ever requested; passing
                        // true animates the move.
                        if (viewPager != null && viewPager.getCurrentItem() > 0) {
                            ViewPager2 weekPager = trendWeekFragment.viewPager;
                            weekPager.setCurrentItem(weekPager.getCurrentItem() - 1, true);
                        }
                        break;
                    }
                }
                if (!weekMode) {
                    TrendMonthFragment trendMonthFragment = trendFragment.monthFragment;
                    if (trendMonthFragment != null) {
                        ViewPager2 viewPager = trendMonthFragment.viewPager;
                        if (viewPager != null && viewPager.getCurrentItem() > 0) {
                            ViewPager2 monthPager = trendMonthFragment.viewPager;
                            monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, true);
                        }
                    }
                    break;
                }
                break;
            }
            default: {
                // Page forward
                TrendFragment trendFragment = this.fragment;
                boolean weekMode = trendFragment.weekMode;
                if (weekMode) {
                    TrendWeekFragment trendWeekFragment = trendFragment.weekFragment;
                    if (trendWeekFragment != null) {
                        ViewPager2 viewPager = trendWeekFragment.viewPager;
                        // Example: with 5 pages the last index is 4, so forward is allowed from
                        // pages 0 to 3. A missing adapter blocks paging forward but not back.
                        if (viewPager != null && trendWeekFragment.adapter != null && viewPager.getCurrentItem() < trendWeekFragment.adapter.getItemCount() - 1) {
                            ViewPager2 weekPager = trendWeekFragment.viewPager;
                            weekPager.setCurrentItem(weekPager.getCurrentItem() + 1, true);
                        }
                        break;
                    }
                }
                if (!weekMode) {
                    TrendMonthFragment trendMonthFragment = trendFragment.monthFragment;
                    if (trendMonthFragment != null) {
                        ViewPager2 viewPager = trendMonthFragment.viewPager;
                        // The month pager uses the same bound against its own adapter's item
                        // count.
                        if (viewPager != null && trendMonthFragment.adapter != null && viewPager.getCurrentItem() < trendMonthFragment.adapter.getItemCount() - 1) {
                            ViewPager2 monthPager = trendMonthFragment.viewPager;
                            monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, true);
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
