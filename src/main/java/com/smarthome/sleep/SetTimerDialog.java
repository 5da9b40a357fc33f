/*
 * Builds the sleep-timer sheet from five option rows. bindContentView reads selectedIndex and
 * selectedMinutes, so both must be set before the view is bound. selectedIndex decides whether the
 * forever row or the zero row is shown, and selectedMinutes decides which row gets the green
 * frame. Each row gets a TimerOptionClickListener tagged 0 to 4 in row order: forever, five, ten,
 * thirty, zero.
 */
package com.smarthome.sleep;

import android.view.View;
import android.widget.LinearLayout;

import app.sleep.callbacks.AmbientSoundListener;
import app.sleep.callbacks.TimerOptionClickListener;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;

/**
 * Bottom-sheet for the sleep-timer selection dialog.
 */
public class SetTimerDialog extends BaseBottomSheetDialog {

    // ── State ─────────────────────────────────────────────────────────────────

    public int selectedIndex;   // 0 shows the "forever" option, otherwise the "zero" option
    /**
     * Minutes value to highlight: -1 marks the forever row, 0, 5, 10 and 30 mark their own rows,
     * and any other value highlights none.
     */
    public int selectedMinutes;
    public AmbientSoundListener timerListener;

    // ── Views ─────────────────────────────────────────────────────────────────

    public LinearLayout optionForeverLayout, optionFiveLayout, optionTenLayout, optionThirtyLayout, optionZeroLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sleep_timer;
    }

    @Override
    public final void bindContentView(View view) {

        // ── Bind views ────────────────────────────────────────────────────────

        optionForeverLayout = view.findViewById(R.id.option_forever_layout);
        optionFiveLayout = view.findViewById(R.id.option_five_layout);
        optionTenLayout = view.findViewById(R.id.option_ten_layout);
        optionThirtyLayout = view.findViewById(R.id.option_thirty_layout);
        optionZeroLayout = view.findViewById(R.id.option_zero_layout);

        // Checked only at bind time; changing selectedIndex later has no effect until the view is
        // bound again.
        if (selectedIndex == 0) {
            optionForeverLayout.setVisibility(View.VISIBLE);
            optionZeroLayout.setVisibility(View.GONE);
        } else {
            optionForeverLayout.setVisibility(View.GONE);
            optionZeroLayout.setVisibility(View.VISIBLE);
        }
        // ── Option click listeners ────────────────────────────────────────────

        optionForeverLayout.setOnClickListener(new TimerOptionClickListener(this, 0));

        optionFiveLayout.setOnClickListener(new TimerOptionClickListener(this, 1));

        optionTenLayout.setOnClickListener(new TimerOptionClickListener(this, 2));

        optionThirtyLayout.setOnClickListener(new TimerOptionClickListener(this,3));

        optionZeroLayout.setOnClickListener(new TimerOptionClickListener(this, 4));

        // Set initial selection state
        updateOptionBackgrounds();
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final void updateOptionBackgrounds() {
        // Reset all to default background
        optionForeverLayout.setBackgroundResource(R.drawable.white_thin_rounded_frame);
        optionFiveLayout.setBackgroundResource(R.drawable.white_thin_rounded_frame);
        optionTenLayout.setBackgroundResource(R.drawable.white_thin_rounded_frame);
        optionThirtyLayout.setBackgroundResource(R.drawable.white_thin_rounded_frame);
        optionZeroLayout.setBackgroundResource(R.drawable.white_thin_rounded_frame);

        // Highlight the selected one
        if (selectedMinutes == -1) {
            optionForeverLayout.setBackgroundResource(R.drawable.green_thin_rounded_frame);
        } else if (selectedMinutes == 5) {
            optionFiveLayout.setBackgroundResource(R.drawable.green_thin_rounded_frame);
        } else if (selectedMinutes == 10) {
            optionTenLayout.setBackgroundResource(R.drawable.green_thin_rounded_frame);
        } else if (selectedMinutes == 30) {
            optionThirtyLayout.setBackgroundResource(R.drawable.green_thin_rounded_frame);
        }else if (selectedMinutes == 0) {
            optionZeroLayout.setBackgroundResource(R.drawable.green_thin_rounded_frame);
        }
    }
}
