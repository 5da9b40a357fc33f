/*
 * Shows the minimum and maximum temperature, noise, humidity and brightness of one sleep report,
 * each as a min text, a separator and a max text followed by a unit or label. bindReport is the
 * only entry point. It stores the report, then handles the four readings independently, showing
 * "--" for any reading the report lacks, or for all four when the report is null. A reading turns
 * red when its share of abnormal data passes a threshold and is grey otherwise. The constructor
 * leaves binding null, so it must be assigned before bindReport is called.
 */
package com.smarthome.home.viewholder;

import app.sleep.TextHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.ItemSleepEnvironmentBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import app.units.DisplayUnits;

public class SleepEnvironmentViewHolder extends RecyclerView.ViewHolder {
    public static final int unset = 0;
    public ReportOuterClass.Report report;
    /**
     * Assigned by whoever creates the holder, not by the constructor; every step of bindReport
     * dereferences it.
     */
    public ItemSleepEnvironmentBinding binding;

    public SleepEnvironmentViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Changes the bound report and shows its environment readings, or placeholders when it is null.
     */
    public final void bindReport(ReportOuterClass.Report report) {
        // The report is stored before the null check, so a null report also clears the stored one.
        this.report = report;
        // A null report puts all four readings into the placeholder state: only "--" remains, with
        // separator and max hidden. Colors are set explicitly because a reused holder may still
        // carry red from an earlier report.
        if (report == null) {
            binding.temperatureMinText.setText("--");
            binding.temperatureSeparatorText.setVisibility(View.GONE);
            binding.temperatureMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.temperatureMinText);
            // The temperature placeholder still shows the unit, while the other three readings
            // show their label.
            binding.temperatureUnitText.setText(DisplayUnits.getTemperatureUnit());
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.temperatureUnitText);

            binding.noiseMinText.setText("--");
            binding.noiseSeparatorText.setVisibility(View.GONE);
            binding.noiseMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.noiseMinText);
            binding.noiseLabelText.setText(R.string.environment_noise);
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.noiseLabelText);

            binding.humidityMinText.setText("--");
            binding.humiditySeparatorText.setVisibility(View.GONE);
            binding.humidityMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.humidityMinText);
            binding.humidityLabelText.setText(R.string.environment_humidity);
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.humidityLabelText);

            binding.brightnessMinText.setText("--");
            binding.brightnessSeparatorText.setVisibility(View.GONE);
            binding.brightnessMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.brightnessMinText);
            binding.brightnessLabelText.setText(R.string.environment_brightness);
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.brightnessLabelText);

            return;
        }

        // Each reading is checked through its own has-method, so one report can show values for
        // some readings and placeholders for others.
        if (report.getData().hasTemperatureData()) {
            float min = (float) report.getData().getTemperatureData().getMin();
            float max = (float) report.getData().getTemperatureData().getMax();
            // Min and max are converted to the display unit first and then rounded. For example, a
            // converted 21.6 shows as 22. Math.round on a float already returns an int.
            int minValue = Math.round(DisplayUnits.convertTemperature(min));
            int maxValue = Math.round(DisplayUnits.convertTemperature(max));
            binding.temperatureMinText.setText(Integer.toString(minValue));
            binding.temperatureSeparatorText.setVisibility(View.VISIBLE);
            binding.temperatureMaxText.setVisibility(View.VISIBLE);
            binding.temperatureMaxText.setText(Integer.toString(maxValue));
            binding.temperatureUnitText.setText(DisplayUnits.getTemperatureUnit());
            int tempAbormalSecond = report.getData().getTemperatureData().getAbnormalDataVolume();
            int tempTotalSecond = report.getData().getTemperatureData().getTotalDataVolume();
            // The abnormal share is abnormal volume divided by total volume. The cast to double
            // keeps the int division from truncating to 0, and a total of zero gives a ratio of 0,
            // which shows grey.
            double tempRatio = tempTotalSecond > 0 ? (double) tempAbormalSecond / tempTotalSecond : 0;
            // Temperature turns red above half abnormal data, a lower threshold than the 0.9 used
            // for the other three. Example: 3000 abnormal of 5000 total is 0.6, so red; exactly
            // 0.5 stays grey because the test is strict.
            if(tempRatio > 0.5) {
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.temperatureMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.temperatureSeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.temperatureMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.temperatureUnitText);
            }else {
                // Both branches set all four colors, so a holder that showed red before returns to
                // grey: values in grey2, separator and unit in grey3.
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.temperatureMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.temperatureSeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.temperatureMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.temperatureUnitText);
            }
        } else {
            // No temperature data gives the same placeholder as a null report.
            binding.temperatureMinText.setText("--");
            binding.temperatureSeparatorText.setVisibility(View.GONE);
            binding.temperatureMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.temperatureMinText);
            binding.temperatureUnitText.setText(DisplayUnits.getTemperatureUnit());
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.temperatureUnitText);
        }

        if (report.getData().hasNoiseData()) {
            // Math.round on a double returns a long, hence the int cast. Noise, humidity and
            // brightness are shown as stored, without unit conversion.
            int minValue = (int) Math.round(report.getData().getNoiseData().getMin());
            int maxValue = (int) Math.round(report.getData().getNoiseData().getMax());
            binding.noiseMinText.setText(Integer.toString(minValue));
            binding.noiseSeparatorText.setVisibility(View.VISIBLE);
            binding.noiseMaxText.setVisibility(View.VISIBLE);
            binding.noiseMaxText.setText(Integer.toString(maxValue));
            // The label is written in every branch, so it is always restored whatever state the
            // holder was in before.
            binding.noiseLabelText.setText(R.string.environment_noise);
            int noiselAbormalSecond = report.getData().getNoiseData().getAbnormalDataVolume();
            int noiseTotalSecond = report.getData().getNoiseData().getTotalDataVolume();
            double noiseRatio = noiseTotalSecond > 0 ? (double) noiselAbormalSecond / noiseTotalSecond : 0;
            // Noise turns red only when more than 90% of its data is abnormal. For example, 950 of
            // 1000 gives 0.95 and shows red, while 900 of 1000 stays grey.
            if(noiseRatio > 0.9) {
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.noiseMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.noiseSeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.noiseMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.noiseLabelText);
            }else {
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.noiseMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.noiseSeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.noiseMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.noiseLabelText);
            }
        } else {
            binding.noiseMinText.setText("--");
            binding.noiseSeparatorText.setVisibility(View.GONE);
            binding.noiseMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.noiseMinText);
            binding.noiseLabelText.setText(R.string.environment_noise);
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.noiseLabelText);
        }

        // Humidity follows the same pattern as noise, with the same 0.9 threshold and the same
        // zero-total guard.
        if (report.getData().hasRelativeHumidityData()) {
            int minValue = (int) Math.round(report.getData().getRelativeHumidityData().getMin());
            int maxValue = (int) Math.round(report.getData().getRelativeHumidityData().getMax());
            binding.humidityMinText.setText(Integer.toString(minValue));
            binding.humiditySeparatorText.setVisibility(View.VISIBLE);
            binding.humidityMaxText.setVisibility(View.VISIBLE);
            binding.humidityMaxText.setText(Integer.toString(maxValue));
            binding.humidityLabelText.setText(R.string.environment_humidity);

            int humidAbormalSecond = report.getData().getRelativeHumidityData().getAbnormalDataVolume();
            int humidTotalSecond = report.getData().getRelativeHumidityData().getTotalDataVolume();
            double humidRatio = humidTotalSecond > 0 ? (double) humidAbormalSecond / humidTotalSecond : 0;
            if(humidRatio > 0.9) {
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.humidityMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.humiditySeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.humidityMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.humidityLabelText);
            }else {
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.humidityMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.humiditySeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.humidityMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.humidityLabelText);
            }
        } else {
            binding.humidityMinText.setText("--");
            binding.humiditySeparatorText.setVisibility(View.GONE);
            binding.humidityMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.humidityMinText);
            binding.humidityLabelText.setText(R.string.environment_humidity);
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.humidityLabelText);
        }

        // Brightness also follows the noise pattern with the 0.9 threshold.
        if (report.getData().hasBrightnessData()) {
            int minValue = (int) Math.round(report.getData().getBrightnessData().getMin());
            int maxValue = (int) Math.round(report.getData().getBrightnessData().getMax());
            binding.brightnessMinText.setText(Integer.toString(minValue));
            binding.brightnessSeparatorText.setVisibility(View.VISIBLE);
            binding.brightnessMaxText.setVisibility(View.VISIBLE);
            binding.brightnessMaxText.setText(Integer.toString(maxValue));
            binding.brightnessLabelText.setText(R.string.environment_brightness);
            int lightAbormalSecond = report.getData().getBrightnessData().getAbnormalDataVolume();
            int lightTotalSecond = report.getData().getBrightnessData().getTotalDataVolume();
            double lightRatio = lightTotalSecond > 0 ? (double) lightAbormalSecond / lightTotalSecond : 0;
            if(lightRatio > 0.9) {
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.brightnessMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.brightnessSeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.brightnessMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.red, binding.brightnessLabelText);
            }else {
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.brightnessMinText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.brightnessSeparatorText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.brightnessMaxText);
                TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.brightnessLabelText);
            }
        } else {
            binding.brightnessMinText.setText("--");
            binding.brightnessSeparatorText.setVisibility(View.GONE);
            binding.brightnessMaxText.setVisibility(View.GONE);
            TextHelper.setTextColorFromResource(itemView, R.color.grey2, binding.brightnessMinText);
            binding.brightnessLabelText.setText(R.string.environment_brightness);
            TextHelper.setTextColorFromResource(itemView, R.color.grey3, binding.brightnessLabelText);
        }
    }
}
