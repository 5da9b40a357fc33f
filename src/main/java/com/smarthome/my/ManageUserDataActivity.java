/*
 * Handles a user-data screen with two action buttons and a full-screen loading overlay. onCreate
 * binds the views and sends five clickable views to ManageDataClickListener with indexes 0 to 4.
 * showLoading marks loading, records the start time, shows the overlay and spins the icon.
 * dismissLoading keeps the overlay up for at least 500 ms and defers to ManageDataRunnable when
 * needed. Back is ignored while isLoading is set, and onDestroy removes any pending hide task and
 * stops the spinner.
 */
package com.smarthome.my;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ActivityHelper;
import app.tasks.ManageDataClickListener;
import app.tasks.ManageDataRunnable;

public class ManageUserDataActivity extends AppCompatActivity {

    public TextView primaryButton;
    public TextView secondaryButton;
    public RelativeLayout loadingOverlay;
    public ImageView loadingIcon;
    public ObjectAnimator spinAnimator;

    /**
     * Set by showLoading and cleared by dismissLoading's immediate branch; onBackPressed reads it.
     */
    public boolean isLoading = false;
    // When loading began; the overlay stays up for at least 500 ms.
    public long startTime = 0;
    public ManageDataRunnable hideTask;

    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user_data);
        ActivityHelper.initWindow(this);

        primaryButton = findViewById(R.id.download_button_txt);
        secondaryButton = findViewById(R.id.delete_button_txt);
        loadingOverlay = findViewById(R.id.cl_pick_layout);
        loadingIcon = findViewById(R.id.iv_icon);

        ((ImageView) findViewById(R.id.btn_back_now)).setOnClickListener(
                new ManageDataClickListener(this, 0));
        primaryButton.setOnClickListener(
                new ManageDataClickListener(this, 1));
        secondaryButton.setOnClickListener(
                new ManageDataClickListener(this, 2));
        findViewById(R.id.cl_click_layout).setOnClickListener(
                new ManageDataClickListener(this, 3));
        findViewById(R.id.btn_pick_layout).setOnClickListener(
                new ManageDataClickListener(this, 4));
    }

    public final void showLoading() {
        isLoading = true;
        startTime = System.currentTimeMillis();
        loadingOverlay.setVisibility(View.VISIBLE);

        // A linear interpolator keeps the speed steady at one turn per 1500 ms, repeated until
        // cancelled.
        spinAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation",
                0f, 360f);
        spinAnimator.setDuration(1500);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinAnimator.start();
    }

    // Enforces the minimum display time. If loading has been shown for less
    // than 500ms, post a task for the remaining time; otherwise hide it right away.
    public static void dismissLoading(ManageUserDataActivity activity) {
        // For example, dismissing 200 ms after showLoading leaves 300 ms, so the hide is posted;
        // dismissing at 700 ms gives -200, so the overlay hides immediately.
        long elapsed = System.currentTimeMillis() - activity.startTime;
        long remaining = 500L - elapsed;
        if (remaining > 0) {
            // This branch leaves isLoading set, so back stays blocked while the posted task is
            // pending.
            activity.hideTask = new ManageDataRunnable(activity, 1);
            activity.loadingOverlay.postDelayed(
                    activity.hideTask, remaining);
        } else {
            activity.isLoading = false;
            activity.loadingOverlay.setVisibility(View.GONE);
            if (activity.spinAnimator != null) {
                activity.spinAnimator.cancel();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while loading.
        if (isLoading) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the delayed hide task so it cannot run against a destroyed activity.
        if (loadingOverlay != null && hideTask != null) {
            loadingOverlay.removeCallbacks(hideTask);
        }
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
    }
}
