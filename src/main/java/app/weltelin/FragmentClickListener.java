/*
 * Clears the highlight shown in one of three sleep-sign fragments, chosen by kind: kind 0 clears
 * the awakening-times stage view's selection, kind 1 resets the heart-rate highlight controller
 * and chart, and any other kind does the same for respiratory rate. Each part is null-checked, so
 * a click with no binding, controller or chart skips just that part.
 */
package app.weltelin;

import android.view.View;

import androidx.fragment.app.Fragment;

import highlight.ChartHighlightController;

import com.github.mikephil.charting.charts.Chart;
import com.smarthome.detail.signs.AwakeningTimesFragment;
import com.smarthome.detail.signs.HeartRateFragment;
import com.smarthome.detail.signs.RespiratoryRateFragment;
import com.welvetra.sleepal.android.databinding.FragmentAwakeningTimesBinding;

/** Clears the selection shown by one of the sleep signs fragments, selected by kind. */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    /**
     * fragment must be the class its kind expects; a mismatch throws ClassCastException on click.
     */
    public FragmentClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                FragmentAwakeningTimesBinding binding = ((AwakeningTimesFragment) fragment).binding;
                if (binding != null && binding.sleepStageView != null) {
                    binding.sleepStageView.clearSelection();
                }
                break;
            }
            case 1: {
                ChartHighlightController ctrl = ((HeartRateFragment) fragment).highlightController;
                if (ctrl != null) {
                    ctrl.reset();
                }
                Chart chart = ((HeartRateFragment) fragment).chart;
                if (chart != null) {
                    // Passing null clears every chart highlight, and the invalidate after it
                    // redraws the chart without them.
                    chart.highlightValues(null);
                    ((HeartRateFragment) fragment).chart.invalidate();
                }
                break;
            }
            default: {
                ChartHighlightController ctrl = ((RespiratoryRateFragment) fragment).highlightController;
                if (ctrl != null) {
                    ctrl.reset();
                }
                Chart chart = ((RespiratoryRateFragment) fragment).chart;
                if (chart != null) {
                    chart.highlightValues(null);
                    ((RespiratoryRateFragment) fragment).chart.invalidate();
                }
                break;
            }
        }
    }
}
