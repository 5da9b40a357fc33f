/*
 * Switches MainActivity's bottom tabs when one is clicked, with tabIndex fixed per listener: 0
 * hands off to the activity's own home switch, while 1, 2 and any other value select the sleep,
 * trend and my tabs. Each of those three cases follows the same order. It refreshes fragment
 * references with findFragments and restyles all four tab backgrounds, icons and labels. It then
 * creates and adds the target fragment on first use, and in a second transaction hides the others
 * and shows the target. Finally it records the target as currentFragment. The fragments live in
 * fields of the activity, so a fragment created here is reused on every later click and is also
 * seen by switchToHomeFragment.
 */
package app.dispatch2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.sleep.TextHelper;
import com.smarthome.event.OnMyFragmentResumeEvent;
import com.smarthome.main.MainActivity;
import com.smarthome.main.MyFragment;
import com.smarthome.main.SleepFragment;
import com.smarthome.main.TrendFragment;

import java.util.HashMap;
import java.util.Map;

public final class MainTabClickListener implements View.OnClickListener {

    /**
     * 0 home, 1 sleep, 2 trend; any other value is treated as the my tab.
     */
    public final int tabIndex;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p1) {
        MainActivity outer = activity;
        androidx.fragment.app.FragmentTransaction transaction;
        switch (tabIndex) {
            case 0: {
                // Home switching, with its own styling and transactions, is done entirely by the
                // activity.
                outer.switchToHomeFragment();
                Map<String, String> _props = new HashMap<>();
                _props.put("tab_type", outer.getString(2131952771));
                break;
            }
            case 1: {
                // Runs before any fragment field is read, so the null checks below act on whatever
                // findFragments leaves in those fields.
                outer.findFragments();
                // Only the selected tab gets background 2131230968; passing 0 removes the
                // background from the other three.
                outer.homeTabLayout.setBackgroundResource(0);
                outer.sleepTabLayout.setBackgroundResource(2131230968);
                outer.trendTabLayout.setBackgroundResource(0);
                outer.myTabLayout.setBackgroundResource(0);
                // Each case gives the selected tab's icon a resource the other cases do not use
                // for it: here sleep gets 2131231520 where the trend and my cases set 2131231521.
                outer.homeIcon.setImageResource(2131231517);
                outer.sleepIcon.setImageResource(2131231520);
                outer.trendIcon.setImageResource(2131231523);
                outer.myIcon.setImageResource(2131231519);
                // All four labels get the same color in every case, so the label color never marks
                // the selected tab.
                outer.homeLabel.setTextColor(outer.getColor(2131100577));
                outer.sleepLabel.setTextColor(outer.getColor(2131100577));
                outer.trendLabel.setTextColor(outer.getColor(2131100577));
                outer.myLabel.setTextColor(outer.getColor(2131100577));
                com.bumptech.glide.c_2.x("MainActivity  switchRecallFragment  fragment=" + outer.sleepFragment);
                SleepFragment _ssf = outer.sleepFragment;
                // On the first visit the fragment is created and stored on the activity, so later
                // clicks reuse it. It is then added to container 2131362575 under its tag, in a
                // transaction of its own.
                if (_ssf == null) {
                    _ssf = new SleepFragment();
                    outer.sleepFragment = _ssf;
                    FragmentManager _fm = outer.getSupportFragmentManager();
                    transaction = TextHelper.wrapFragmentManager(_fm, _fm);
                    transaction.add(2131362575, _ssf, "recall_fragment_tag");
                    // commitAllowingStateLoss does not throw if the activity state is already
                    // saved, but the change may then be lost on restore. Commits are queued in
                    // order, so this add runs before the show below.
                    transaction.commitAllowingStateLoss();
                }
                // The second transaction sets visibility. Each of the other non-null fragment
                // fields is hidden and the target is shown, so of these four fragments only the
                // target stays visible. Fields still null are skipped.
                FragmentManager _fm2 = outer.getSupportFragmentManager();
                transaction = TextHelper.wrapFragmentManager(_fm2, _fm2);
                androidx.fragment.app.Fragment _ft1 = outer.homeFragment;
                if (_ft1 != null) {
                    transaction.hide(_ft1);
                }
                androidx.fragment.app.Fragment _ft2 = outer.sleepFragment;
                if (_ft2 != null) {
                    transaction.show(_ft2);
                }
                androidx.fragment.app.Fragment _ft3 = outer.trendFragment;
                if (_ft3 != null) {
                    transaction.hide(_ft3);
                }
                androidx.fragment.app.Fragment _ft4 = outer.myFragment;
                if (_ft4 != null) {
                    transaction.hide(_ft4);
                }
                transaction.commitAllowingStateLoss();
                // Set after the commit call so currentFragment names the fragment this click made
                // visible.
                outer.currentFragment = outer.sleepFragment;
                Map<String, String> _props = new HashMap<>();
                _props.put("tab_type", outer.getString(2131952773));
                break;
            }
            case 2: {
                // Same sequence as the sleep case, but for the trend tab, with trend icon
                // 2131231522 and tag message_fragment_tag.
                outer.findFragments();
                outer.homeTabLayout.setBackgroundResource(0);
                outer.sleepTabLayout.setBackgroundResource(0);
                outer.trendTabLayout.setBackgroundResource(2131230968);
                outer.myTabLayout.setBackgroundResource(0);
                outer.homeIcon.setImageResource(2131231517);
                outer.sleepIcon.setImageResource(2131231521);
                outer.trendIcon.setImageResource(2131231522);
                outer.myIcon.setImageResource(2131231519);
                outer.homeLabel.setTextColor(outer.getColor(2131100577));
                outer.sleepLabel.setTextColor(outer.getColor(2131100577));
                outer.trendLabel.setTextColor(outer.getColor(2131100577));
                outer.myLabel.setTextColor(outer.getColor(2131100577));
                com.bumptech.glide.c_2.x("MainActivity  switchMessageFragment  fragment=" + outer.trendFragment);
                TrendFragment _ttf = outer.trendFragment;
                // The tag is the key under which the fragment manager keeps this fragment;
                // findFragmentByTag with the same string returns it.
                if (_ttf == null) {
                    _ttf = new TrendFragment();
                    outer.trendFragment = _ttf;
                    FragmentManager _fm = outer.getSupportFragmentManager();
                    transaction = TextHelper.wrapFragmentManager(_fm, _fm);
                    transaction.add(2131362575, _ttf, "message_fragment_tag");
                    transaction.commitAllowingStateLoss();
                }
                FragmentManager _fm2 = outer.getSupportFragmentManager();
                transaction = TextHelper.wrapFragmentManager(_fm2, _fm2);
                androidx.fragment.app.Fragment _ft1 = outer.homeFragment;
                if (_ft1 != null) {
                    transaction.hide(_ft1);
                }
                androidx.fragment.app.Fragment _ft2 = outer.sleepFragment;
                if (_ft2 != null) {
                    transaction.hide(_ft2);
                }
                androidx.fragment.app.Fragment _ft3 = outer.trendFragment;
                if (_ft3 != null) {
                    // Only the trend fragment is shown in this transaction; the other three are
                    // hidden.
                    transaction.show(_ft3);
                }
                androidx.fragment.app.Fragment _ft4 = outer.myFragment;
                if (_ft4 != null) {
                    transaction.hide(_ft4);
                }
                transaction.commitAllowingStateLoss();
                outer.currentFragment = outer.trendFragment;
                Map<String, String> _props = new HashMap<>();
                _props.put("tab_type", outer.getString(2131952774));
                break;
            }
            default: {
                // Any tabIndex other than 0, 1 or 2 lands here and selects the my tab.
                outer.findFragments();
                outer.homeTabLayout.setBackgroundResource(0);
                outer.sleepTabLayout.setBackgroundResource(0);
                outer.trendTabLayout.setBackgroundResource(0);
                outer.myTabLayout.setBackgroundResource(2131230968);
                outer.homeIcon.setImageResource(2131231517);
                outer.sleepIcon.setImageResource(2131231521);
                outer.trendIcon.setImageResource(2131231523);
                // The my icon uses 2131231518 only in this case; the sleep and trend cases set
                // 2131231519.
                outer.myIcon.setImageResource(2131231518);
                outer.homeLabel.setTextColor(outer.getColor(2131100577));
                outer.sleepLabel.setTextColor(outer.getColor(2131100577));
                outer.trendLabel.setTextColor(outer.getColor(2131100577));
                outer.myLabel.setTextColor(outer.getColor(2131100577));
                com.bumptech.glide.c_2.x("MainActivity  switchMyFragment  fragment=" + outer.myFragment);
                MyFragment _tmp = outer.myFragment;
                // MyFragment is created once, under tag my_fragment_tag. When the field is already
                // set, no add happens and the existing instance is reused.
                if (_tmp == null) {
                    _tmp = new MyFragment();
                    outer.myFragment = _tmp;
                    FragmentManager _fm = outer.getSupportFragmentManager();
                    transaction = TextHelper.wrapFragmentManager(_fm, _fm);
                    transaction.add(2131362575, _tmp, "my_fragment_tag");
                    transaction.commitAllowingStateLoss();
                }
                FragmentManager _fm2 = outer.getSupportFragmentManager();
                transaction = TextHelper.wrapFragmentManager(_fm2, _fm2);
                androidx.fragment.app.Fragment _ft1 = outer.homeFragment;
                if (_ft1 != null) {
                    transaction.hide(_ft1);
                }
                androidx.fragment.app.Fragment _ft2 = outer.sleepFragment;
                if (_ft2 != null) {
                    transaction.hide(_ft2);
                }
                androidx.fragment.app.Fragment _ft3 = outer.trendFragment;
                if (_ft3 != null) {
                    transaction.hide(_ft3);
                }
                androidx.fragment.app.Fragment _ft4 = outer.myFragment;
                if (_ft4 != null) {
                    transaction.show(_ft4);
                }
                transaction.commitAllowingStateLoss();
                outer.currentFragment = outer.myFragment;
                // hide and show do not rerun a fragment's onResume, so subscribers to this event
                // hear of every switch to the my tab, including repeated clicks on it.
                org.greenrobot.eventbus.EventBus.getDefault().post(new OnMyFragmentResumeEvent());
                Map<String, String> _props = new HashMap<>();
                _props.put("tab_type", outer.getString(2131952772));
                break;
            }
        }
    }
}
