/*
 * Routes clicks on the home screen to an action chosen by the kind given at construction, so one
 * class serves several views. Kind 0 sends an action through ActionSender, passing along a
 * StartupTask and a HomeFragmentRunnable of kind 1. Kind 1 returns to state view 0 and clears the
 * saved manual end-sleep state. Kinds 2 and 3 both open DeviceControlActivity, and any other kind
 * opens CalendarActivity for the selected date.
 */
package app.dispatch2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.w0_2;
import androidx.fragment.app.Fragment;

import app.callbacks.ActionSender;
import app.callbacks.StartupTask;
import app.update.CalendarUtils;

import com.smarthome.home.report.month.CalendarActivity;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.main.HomeFragment;

import java.util.ArrayList;
import java.util.Calendar;

public final class HomeClickListener implements View.OnClickListener {

    public final int kind;

    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                HomeFragmentRunnable onSent = new HomeFragmentRunnable(homeFragment, 1);
                StartupTask startupTask = new StartupTask(1);
                ArrayList list = new ArrayList<>();
                // The action is sent with an empty argument list. The kind-1 HomeFragmentRunnable
                // built above records the generation start and shows state 2; it travels with the
                // request inside the w0_2 wrapper.
                ActionSender.send(com.bumptech.glide.e.d, 10, 1, list, new w0_2(homeFragment, startupTask, onSent));
                break;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                homeFragment.showStateView(0);
                homeFragment.clearManualEndSleepState();
                break;
            }
            case 2: {
                Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.requireActivity(), DeviceControlActivity.class));
                break;
            }
            case 3: {
                Fragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.requireActivity(), DeviceControlActivity.class));
                break;
            }
            default: {
                Calendar startCalendar = CalendarUtils.newCalendar();
                // Calendar months are zero-based, so month 0 is January. Only the date fields are
                // set, so the time of day is whatever newCalendar produced.
                startCalendar.set(2023, 0, 2);
                HomeFragment homeFragment = this.fragment;
                Intent intent = new Intent(homeFragment.requireActivity(), CalendarActivity.class);
                intent.putExtra("extra_start_date", startCalendar.getTimeInMillis());
                intent.putExtra("extra_target_date", homeFragment.selectedDate.getTime());
                intent.putExtra("extra_today_date", homeFragment.today.getTime());
                homeFragment.startActivity(intent);
                homeFragment.requireActivity().overridePendingTransition(com.welvetra.sleepal.android.R.anim.calendar_enter, 0);
                break;
            }
        }
    }
}
