/*
 * Holds the binding and report of a sleep signs card as public fields assigned after construction;
 * no binding logic lives in this class.
 */
package com.smarthome.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetra.sleepal.android.databinding.ItemSleepSignsBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public class SleepSignsViewHolder extends RecyclerView.ViewHolder {
    public static final int unset = 0;
    public ItemSleepSignsBinding binding;
    public ReportOuterClass.Report report;

    public SleepSignsViewHolder(View itemView) {
        super(itemView);
    }
}
