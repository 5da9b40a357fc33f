package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.smarthome.view.DoubleRingView;
import com.welvetra.sleepal.android.R;
import com.welvetra.view.CustomTextView;

/**
 * View binding of the sleep report card (item_sleep_report): the views SleepModuleAdapter looks up, set once by
 * the constructor in the order the adapter passes them (id order: the ring, the share icon, the efficiency and
 * score unit icons, then bdi, efficiency, score, scoreUnit, scoreUnitHourAligner, scoreUnitHours,
 * scoreUnitMinutes). The adapter does not look up the details section that SleepReportViewHolder shows and
 * hides, so the constructor finds it in the root.
 */
public final class ItemSleepReportBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final DoubleRingView doubleRingView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView efficiencyIconUnit;

    @NonNull
    public final ImageView scoreIconUnit;

    @NonNull
    public final CustomTextView bdi;

    @NonNull
    public final CustomTextView efficiency;

    @NonNull
    public final CustomTextView score;

    @NonNull
    public final CustomTextView scoreUnit;

    @NonNull
    public final CustomTextView scoreUnitHourAligner;

    @NonNull
    public final CustomTextView scoreUnitHours;

    @NonNull
    public final CustomTextView scoreUnitMinutes;

    @NonNull
    public final View reportDetailsView;

    public ItemSleepReportBinding(@NonNull View rootView, @NonNull DoubleRingView doubleRingView, @NonNull ImageView actionIcon, @NonNull ImageView efficiencyIconUnit, @NonNull ImageView scoreIconUnit, @NonNull CustomTextView bdi, @NonNull CustomTextView efficiency, @NonNull CustomTextView score, @NonNull CustomTextView scoreUnit, @NonNull CustomTextView scoreUnitHourAligner, @NonNull CustomTextView scoreUnitHours, @NonNull CustomTextView scoreUnitMinutes) {
        this.rootView = rootView;
        this.doubleRingView = doubleRingView;
        this.actionIcon = actionIcon;
        this.efficiencyIconUnit = efficiencyIconUnit;
        this.scoreIconUnit = scoreIconUnit;
        this.bdi = bdi;
        this.efficiency = efficiency;
        this.score = score;
        this.scoreUnit = scoreUnit;
        this.scoreUnitHourAligner = scoreUnitHourAligner;
        this.scoreUnitHours = scoreUnitHours;
        this.scoreUnitMinutes = scoreUnitMinutes;
        this.reportDetailsView = rootView.findViewById(R.id.report_details_view);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
