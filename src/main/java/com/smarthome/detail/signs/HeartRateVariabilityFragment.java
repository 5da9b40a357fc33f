/*
 * Shows the report's average heart-rate variability as text, or "--" when the report, its data or
 * its HRV data is missing. report is a public field this class never assigns, so it is null unless
 * set from outside before the view is created.
 */
package com.smarthome.detail.signs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvetra.sleepal.android.databinding.FragmentHeartRateVariabilityBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public class HeartRateVariabilityFragment extends Fragment {
    public FragmentHeartRateVariabilityBinding binding;
    public ReportOuterClass.Report report;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHeartRateVariabilityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held; the binding is only valid again
        // after the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(report!=null && report.getData()!=null && report.getData().hasHrvData()) {
            // String.valueOf prints the average exactly as stored, with no rounding or unit.
            binding.variabilityText.setText(String.valueOf(report.getData().getHrvData().getAvg()));
        }else{
            binding.variabilityText.setText("--");
        }
    }

}
