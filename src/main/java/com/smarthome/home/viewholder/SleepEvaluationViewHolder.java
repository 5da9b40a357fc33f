/*
 * Holds the binding, report and fragment manager for a sleep evaluation card as public fields
 * assigned after construction; the class itself contains no binding logic.
 */
package com.smarthome.home.viewholder;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetra.sleepal.android.databinding.ItemSleepEvaluationBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public class SleepEvaluationViewHolder extends RecyclerView.ViewHolder {
    public ReportOuterClass.Report report;
    public ItemSleepEvaluationBinding binding;
    public FragmentManager fragmentManager;

    public SleepEvaluationViewHolder(View itemView) {
        super(itemView);
    }
}
