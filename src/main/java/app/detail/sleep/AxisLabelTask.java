/*
 * Rebuilds three Y-axis value labels (bottom, middle and top) as TextViews laid over one of six
 * fragment charts, for a value range given at construction. The variant number chooses which
 * fragment type the stored Fragment is cast to, and so which chart, container and label list are
 * used. Each branch follows the same steps: remove the previously added labels from the container,
 * empty the fragment's list, then create, position, add and record three new labels. The
 * fragment's label list is the only record of what was added, so it is what makes a second run
 * replace labels instead of stacking them.
 */
package app.detail.sleep;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.e;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.smarthome.detail.environment.BrightnessFragment;
import com.smarthome.detail.environment.HumidityFragment;
import com.smarthome.detail.environment.NoiseFragment;
import com.smarthome.detail.environment.TemperatureFragment;
import com.smarthome.detail.signs.HeartRateFragment;
import com.smarthome.detail.signs.RespiratoryRateFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class AxisLabelTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 4 pick a specific fragment type, and any other value falls
     * through to the respiratory-rate branch.
     */
    public final int variant;
    /**
     * Must actually be the fragment type the variant expects, or the cast in run() throws
     * ClassCastException outside the try blocks.
     */
    public final Fragment fragment;
    /**
     * Lower end of the axis range, used both as the bottom label's position and, in most branches,
     * as its text.
     */
    public final float minValue;
    /**
     * Upper end of the axis range; the top label's text is this value truncated to an int.
     */
    public final float maxValue;

    public AxisLabelTask(Fragment fragment, float minValue, float maxValue, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void run() {
        // Split by variant
        final float maxValue = this.maxValue;
        final float minValue = this.minValue;
        final Fragment fragment = this.fragment;
        switch (this.variant) {
            // Brightness branch, which differs from the others only in clamping the displayed
            // bottom value at zero.
            case 0: {
                // The cast sits before the try, so a wrong fragment type is not caught by the
                // handler below.
                final BrightnessFragment brightnessFragment = (BrightnessFragment)fragment;
                // Without both the chart and the container there is nothing to measure against or
                // attach to, so the task does nothing.
                if (brightnessFragment.chart != null && brightnessFragment.container != null) {
                    final ArrayList<TextView> list = brightnessFragment.textLabels;
                    // Any exception while building labels is printed and dropped, which can leave
                    // only some of the three labels added.
                    try {
                        // The old labels are detached from the container first; clearing the list
                        // alone would leave them on screen.
                        final Iterator<TextView> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            brightnessFragment.container.removeView(iterator.next());
                        }
                        list.clear();
                        // The bottom label's text is clamped at zero, but its position below still
                        // uses the raw minValue; e.g. minValue -4, maxValue 10 gives max 0, middle
                        // 5, texts "0", "5", "10", with the "0" placed at -4.
                        final float max = Math.max(0.0f, minValue);
                        // The cast truncates toward zero, so a range of 3 to 8 gives 5 (not 5.5),
                        // and the middle label is placed at 5 as well.
                        final int middle = (int)((max + maxValue) / 2.0f);
                        final float[] values = { minValue, (float)middle, maxValue };
                        final String[] texts = { String.valueOf((int)max), String.valueOf(middle), String.valueOf((int)maxValue) };
                        // One pass per label, in the order bottom, middle, top; index i keeps
                        // values and texts paired.
                        for (int i = 0; i < 3; ++i) {
                            final TextView label = new TextView(brightnessFragment.getContext());
                            label.setText(texts[i]);
                            label.setTextSize(11.0f);
                            label.setTextColor(Color.parseColor("#898989"));
                            // The font is loaded from the app's assets again for every label; a
                            // missing asset ends up in the catch block.
                            label.setTypeface(Typeface.createFromAsset(brightnessFragment.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                            // The transformer converts a chart value into pixel coordinates inside
                            // the chart; x is fixed at 0 because only the vertical position is
                            // used.
                            final MPPointD pixelForValues = brightnessFragment.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, values[i]);
                            // getTop() is the chart's top edge within its own parent, so adding it
                            // moves the pixel y into that parent's coordinate space.
                            final float labelY = (float)((float)brightnessFragment.chart.getTop() + pixelForValues.y);
                            // -2 is WRAP_CONTENT for both width and height.
                            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams.leftMargin = e.c(0);
                            // Measuring with mode 0 (UNSPECIFIED) gives the label's natural height
                            // before it is laid out, which the next line needs.
                            label.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            // Half the measured height (integer division) is subtracted so that
                            // the label is vertically centred on the value's pixel row.
                            layoutParams.topMargin = (int)(labelY - label.getMeasuredHeight() / 2);
                            label.setLayoutParams(layoutParams);
                            brightnessFragment.container.addView(label);
                            // Recording the label here is what lets the next run remove it.
                            list.add(label);
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            // Humidity branch: same steps as brightness, but the bottom value is not clamped at
            // zero.
            case 1: {
                final HumidityFragment humidityFragment = (HumidityFragment)fragment;
                if (humidityFragment.chart != null && humidityFragment.chartContainer != null) {
                    final ArrayList<TextView> list2 = humidityFragment.dynamicLabels;
                    try {
                        final Iterator<TextView> iterator2 = list2.iterator();
                        while (iterator2.hasNext()) {
                            humidityFragment.chartContainer.removeView(iterator2.next());
                        }
                        list2.clear();
                        // With a negative range the midpoint also truncates toward zero, e.g. -3
                        // and 0 give -1.5, which becomes -1.
                        final int middle2 = (int)((minValue + maxValue) / 2.0f);
                        final float[] values2 = { minValue, (float)middle2, maxValue };
                        final String[] texts2 = { String.valueOf((int)minValue), String.valueOf(middle2), String.valueOf((int)maxValue) };
                        for (int j = 0; j < 3; ++j) {
                            final TextView label2 = new TextView(humidityFragment.getContext());
                            label2.setText(texts2[j]);
                            label2.setTextSize(11.0f);
                            label2.setTextColor(Color.parseColor("#898989"));
                            label2.setTypeface(Typeface.createFromAsset(humidityFragment.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                            final MPPointD pixelForValues2 = humidityFragment.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, values2[j]);
                            final float labelY2 = (float)((float)humidityFragment.chart.getTop() + pixelForValues2.y);
                            final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams2.leftMargin = e.c(0);
                            label2.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            layoutParams2.topMargin = (int)(labelY2 - label2.getMeasuredHeight() / 2);
                            label2.setLayoutParams(layoutParams2);
                            humidityFragment.chartContainer.addView(label2);
                            list2.add(label2);
                        }
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                return;
            }
            // Noise branch, identical in logic to the humidity branch.
            case 2: {
                final NoiseFragment noiseFragment = (NoiseFragment)fragment;
                if (noiseFragment.chart != null && noiseFragment.chartContainer != null) {
                    final ArrayList<TextView> labelViews = noiseFragment.labelViews;
                    try {
                        final Iterator<TextView> iterator3 = labelViews.iterator();
                        while (iterator3.hasNext()) {
                            noiseFragment.chartContainer.removeView(iterator3.next());
                        }
                        labelViews.clear();
                        final int middle3 = (int)((minValue + maxValue) / 2.0f);
                        final float[] values3 = { minValue, (float)middle3, maxValue };
                        final String[] texts3 = { String.valueOf((int)minValue), String.valueOf(middle3), String.valueOf((int)maxValue) };
                        for (int k = 0; k < 3; ++k) {
                            final TextView label3 = new TextView(noiseFragment.getContext());
                            label3.setText(texts3[k]);
                            label3.setTextSize(11.0f);
                            label3.setTextColor(Color.parseColor("#898989"));
                            label3.setTypeface(Typeface.createFromAsset(noiseFragment.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                            final MPPointD pixelForValues3 = noiseFragment.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, values3[k]);
                            final float labelY3 = (float)((float)noiseFragment.chart.getTop() + pixelForValues3.y);
                            final FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams3.leftMargin = e.c(0);
                            label3.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            layoutParams3.topMargin = (int)(labelY3 - label3.getMeasuredHeight() / 2);
                            label3.setLayoutParams(layoutParams3);
                            noiseFragment.chartContainer.addView(label3);
                            labelViews.add(label3);
                        }
                    }
                    catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                }
                return;
            }
            // Temperature branch; its labels attach to the fragment's chartParent view.
            case 3: {
                final TemperatureFragment temperatureFragment = (TemperatureFragment)fragment;
                if (temperatureFragment.chart != null && temperatureFragment.chartParent != null) {
                    final ArrayList<TextView> list3 = temperatureFragment.textViews;
                    try {
                        final Iterator<TextView> iterator4 = list3.iterator();
                        while (iterator4.hasNext()) {
                            temperatureFragment.chartParent.removeView(iterator4.next());
                        }
                        list3.clear();
                        final int middle4 = (int)((minValue + maxValue) / 2.0f);
                        final float[] values4 = { minValue, (float)middle4, maxValue };
                        final String[] texts4 = { String.valueOf((int)minValue), String.valueOf(middle4), String.valueOf((int)maxValue) };
                        for (int l = 0; l < 3; ++l) {
                            final TextView label4 = new TextView(temperatureFragment.getContext());
                            label4.setText(texts4[l]);
                            label4.setTextSize(11.0f);
                            label4.setTextColor(Color.parseColor("#898989"));
                            label4.setTypeface(Typeface.createFromAsset(temperatureFragment.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                            final MPPointD pixelForValues4 = temperatureFragment.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, values4[l]);
                            final float labelY4 = (float)((float)temperatureFragment.chart.getTop() + pixelForValues4.y);
                            final FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams4.leftMargin = e.c(0);
                            label4.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            layoutParams4.topMargin = (int)(labelY4 - label4.getMeasuredHeight() / 2);
                            label4.setLayoutParams(layoutParams4);
                            temperatureFragment.chartParent.addView(label4);
                            list3.add(label4);
                        }
                    }
                    catch (Exception ex4) {
                        ex4.printStackTrace();
                    }
                }
                return;
            }
            // Heart-rate branch, identical in logic to the noise branch.
            case 4: {
                final HeartRateFragment heartRateFragment = (HeartRateFragment)fragment;
                if (heartRateFragment.chart != null && heartRateFragment.chartContainer != null) {
                    final ArrayList<TextView> labelViews2 = heartRateFragment.labelViews;
                    try {
                        final Iterator<TextView> iterator5 = labelViews2.iterator();
                        while (iterator5.hasNext()) {
                            heartRateFragment.chartContainer.removeView(iterator5.next());
                        }
                        labelViews2.clear();
                        final int middle5 = (int)((minValue + maxValue) / 2.0f);
                        final float[] values5 = { minValue, (float)middle5, maxValue };
                        final String[] texts5 = { String.valueOf((int)minValue), String.valueOf(middle5), String.valueOf((int)maxValue) };
                        for (int idx = 0; idx < 3; ++idx) {
                            final TextView label5 = new TextView(heartRateFragment.getContext());
                            label5.setText(texts5[idx]);
                            label5.setTextSize(11.0f);
                            label5.setTextColor(Color.parseColor("#898989"));
                            label5.setTypeface(Typeface.createFromAsset(heartRateFragment.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                            final MPPointD pixelForValues5 = heartRateFragment.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, values5[idx]);
                            final float labelY5 = (float)((float)heartRateFragment.chart.getTop() + pixelForValues5.y);
                            final FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams5.leftMargin = e.c(0);
                            label5.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            layoutParams5.topMargin = (int)(labelY5 - label5.getMeasuredHeight() / 2);
                            label5.setLayoutParams(layoutParams5);
                            heartRateFragment.chartContainer.addView(label5);
                            labelViews2.add(label5);
                        }
                    }
                    catch (Exception ex5) {
                        ex5.printStackTrace();
                    }
                }
                return;
            }
        }
        // Reached for any variant outside 0 to 4, so such a variant must carry a
        // RespiratoryRateFragment.
        final RespiratoryRateFragment respiratoryRateFragment = (RespiratoryRateFragment)fragment;
        // Here the early return replaces the enclosing if used by the other branches; the effect
        // is the same.
        if (respiratoryRateFragment.chart == null || respiratoryRateFragment.chartContainer == null) {
            return;
        }
        final ArrayList<TextView> labelViews3 = respiratoryRateFragment.labelViews;
        try {
            final Iterator<TextView> iterator6 = labelViews3.iterator();
            while (iterator6.hasNext()) {
                respiratoryRateFragment.chartContainer.removeView(iterator6.next());
            }
            labelViews3.clear();
            // Same midpoint truncation as the other branches; e.g. 12 and 20 give 16.
            final int middle6 = (int)((minValue + maxValue) / 2.0f);
            final float[] values6 = { minValue, (float)middle6, maxValue };
            final String[] texts6 = { String.valueOf((int)minValue), String.valueOf(middle6), String.valueOf((int)maxValue) };
            for (int idx2 = 0; idx2 < 3; ++idx2) {
                final TextView label6 = new TextView(respiratoryRateFragment.getContext());
                label6.setText(texts6[idx2]);
                label6.setTextSize(11.0f);
                label6.setTextColor(Color.parseColor("#898989"));
                label6.setTypeface(Typeface.createFromAsset(respiratoryRateFragment.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                final MPPointD pixelForValues6 = respiratoryRateFragment.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, values6[idx2]);
                final float labelY6 = (float)((float)respiratoryRateFragment.chart.getTop() + pixelForValues6.y);
                final FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams6.leftMargin = e.c(0);
                label6.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                // Integer division of the measured height, e.g. 29 pixels gives 14, so the label
                // sits slightly above exact centre.
                layoutParams6.topMargin = (int)(labelY6 - label6.getMeasuredHeight() / 2);
                label6.setLayoutParams(layoutParams6);
                respiratoryRateFragment.chartContainer.addView(label6);
                labelViews3.add(label6);
            }
        }
        catch (Exception ex6) {
            // Failures are only printed; the labels removed earlier are not restored.
            ex6.printStackTrace();
        }
    }
}
