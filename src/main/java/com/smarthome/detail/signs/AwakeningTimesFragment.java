/*
 * Shows the awakening detail of one sleep report. onCreate parses the report from the "arg_report"
 * protobuf bytes in the arguments; onViewCreated then colours the stage chart, passes it the
 * report data and fills two time labels from the report's son and soff timestamps. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.smarthome.detail.signs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.compat.TimestampUtils;
import app.weltelin.FragmentClickListener;

import com.bumptech.glide.d_2;
import com.smarthome.home.SleepStageView;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentAwakeningTimesBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public class AwakeningTimesFragment extends Fragment {
    public ReportOuterClass.Report report;
    public FragmentAwakeningTimesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, no bytes or a parse failure, report stays null and onViewCreated
        // leaves the chart and time labels unset.
        if (getArguments() != null) {
            byte[] byteArray = getArguments().getByteArray("arg_report");
            if (byteArray != null) {
                try {
                    report = ReportOuterClass.Report.parseFrom(byteArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAwakeningTimesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep destroyed views alive.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (binding != null) {
            // The same listener handles clicks on the whole awakening layout.
            FragmentClickListener clickListener = new FragmentClickListener(this, 0);
            binding.awakeningLayout.setOnClickListener(clickListener);
        }

        if (report != null) {
            SleepStageView sleepStageView = binding.sleepStageView;
            
            // 设置颜色
            sleepStageView.stageColors[0] = sleepStageView.getResources().getColor(R.color.sleep_deep_color);
            // Slots 0 to 3 of stageColors receive the deep, light, wake and REM colours in that
            // order.
            sleepStageView.stageColors[1] = sleepStageView.getResources().getColor(R.color.sleep_light_color);
            sleepStageView.stageColors[2] = sleepStageView.getResources().getColor(R.color.wake_color);
            sleepStageView.stageColors[3] = sleepStageView.getResources().getColor(R.color.sleep_rem_color);
            // The array is written in place, which does not trigger a redraw, so one is requested
            // explicitly.
            sleepStageView.invalidate();
            
            binding.sleepStageView.setSleepData(report.getData());

            binding.firstTimeText.setVisibility(View.VISIBLE);
            // The son timestamp is converted to milliseconds, formatted by d_2.g and inserted as
            // the format argument of the string resource.
            binding.firstTimeText.setText(getString(R.string.SleepStatistics_Dialog_Detail_00, d_2.g(TimestampUtils.toMillis(report.getData().getSon()))));
            binding.secondTimeText.setVisibility(View.VISIBLE);
            // The soff timestamp goes through the same conversion and formatting into the second
            // label; both labels are made visible only when a report is present.
            binding.secondTimeText.setText(getString(R.string.UserAuth_GuidePage_27_Button2, d_2.g(TimestampUtils.toMillis(report.getData().getSoff()))));
        }
    }
}
