/*
 * Shows a sleep report's environment readings (temperature, noise, relative humidity and
 * brightness) as min/max tiles, and shows one detail fragment at a time for the chosen reading in
 * a shared content frame. start packs the report as protobuf bytes and an option index into the
 * Intent. onCreate parses them back, fills every tile, colors it, and then calls selectOption.
 * updateTextColors sets baseline colors from each reading's share of abnormal samples;
 * selectOption paints the chosen tile over that baseline, adds the matching fragment if its tag is
 * absent, and shows it while hiding the other three. The report, the four fragment fields and
 * selectedOption are state shared by these methods.
 */
package com.smarthome.detail.environment;

import app.ActivityHelper;

import app.detail.sleep.SleepTabClickListener;

import app.sleep.TextHelper;

import app.units.DisplayUnits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.ActivitySleepEnvironmentBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

/**
 * Each reading owns one card and four labels: temperature uses sceneCardFour and tileLabel13–16,
 * noise uses sceneCardThree and tileLabel9–12, humidity uses sceneCardTwo and tileLabel5–8, and
 * brightness uses sceneCardOne and tileLabel1–4. In each group the lowest-numbered label holds the
 * max, the next one is shown or hidden with it, the third holds the min and the fourth holds the
 * unit.
 */
public class SleepEnvironmentActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any other method touches a view, so updateTextColors and selectOption
     * must not run earlier.
     */
    public ActivitySleepEnvironmentBinding binding;
    /**
     * Option used when the Intent carries no "extra_default_option", which selects the temperature
     * tile.
     */
    public static final int DEFAULT_OPTION = 0;
    /**
     * Stays null when the Intent has no report bytes or parsing fails; every reader checks for
     * null and falls back to "--" tiles and baseline colors.
     */
    public ReportOuterClass.Report report;
    /**
     * Starts at -1, which matches no option, so the first selectOption call in onCreate always
     * runs in full unless it is passed -1 itself.
     */
    public int selectedOption = -1;
    /**
     * These four fields cache fragments across selectOption calls; they are refilled from the
     * FragmentManager by tag, because after the activity is recreated they start null while
     * restored fragments may still exist.
     */
    public TemperatureFragment temperatureFragment;
    public NoiseFragment noiseFragment;
    public HumidityFragment humidityFragment;
    public BrightnessFragment brightnessFragment;

    /**
     * Serializes the report with toByteArray so it fits in the Intent; onCreate reverses this with
     * parseFrom.
     */
    public static void start(Context context, ReportOuterClass.Report report, int defaultOption) {
        Intent intent = new Intent(context, SleepEnvironmentActivity.class);
        // A null report adds no extra, so onCreate reads null bytes and leaves the report field
        // null.
        if (report != null) {
            intent.putExtra("extra_report", report.toByteArray());
        }
        // The option is always written, so onCreate's DEFAULT_OPTION fallback only applies to
        // Intents built without going through this method.
        intent.putExtra("extra_default_option", defaultOption);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before any tile is touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_environment);
        ActivityHelper.setupWindow(this);

        // Missing extra yields null, which skips parsing entirely.
        byte[] reportBytes = getIntent().getByteArrayExtra("extra_report");
        if (reportBytes != null) {
            // Any parse exception is only printed; the report stays null and the screen renders as
            // if no report was given.
            try {
                report = ReportOuterClass.Report.parseFrom(reportBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Read here but applied last, after the tiles are filled and colored, because selectOption
        // repaints the chosen tile over those colors.
        int defaultOption = getIntent().getIntExtra("extra_default_option", DEFAULT_OPTION);

        binding.tileLabel17.setText(getString(R.string.report_environment_value_range));
        // The header gets index 4 while the cards get 0–3, the same numbers selectOption switches
        // on.
        binding.headerImage.setOnClickListener(new SleepTabClickListener(this, 4));

        // Each of the four readings is handled on its own: a present reading shows its rounded min
        // and max, and an absent one shows "--" with the max label and its companion hidden. The
        // unit label is set in both branches so it is never empty.
        if (report != null && report.getData() != null) {
            if (report.getData().hasTemperatureData()) {
                // Min and max are narrowed to float before unit conversion, unlike the other
                // readings, which are rounded directly.
                float min = (float) report.getData().getTemperatureData().getMin();
                float max = (float) report.getData().getTemperatureData().getMax();
                // Math.round rounds half up, so a converted 21.5 shows 22 and -0.5 shows 0.
                int roundedMin = Math.round(DisplayUnits.convertTemperature(min));
                int roundedMax = Math.round(DisplayUnits.convertTemperature(max));
                binding.tileLabel14.setText(Integer.toString(roundedMin));
                binding.tileLabel15.setVisibility(View.VISIBLE);
                binding.tileLabel13.setVisibility(View.VISIBLE);
                binding.tileLabel13.setText(Integer.toString(roundedMax));
                binding.tileLabel16.setText(DisplayUnits.getTemperatureUnit());
            } else {
                binding.tileLabel14.setText("--");
                binding.tileLabel15.setVisibility(View.GONE);
                binding.tileLabel13.setVisibility(View.GONE);
                binding.tileLabel16.setText(DisplayUnits.getTemperatureUnit());
            }

            if (report.getData().hasNoiseData()) {
                // Math.round on a double returns a long, hence the int cast; 41.5 dB shows as 42.
                binding.tileLabel10.setText(Integer.toString((int) Math.round(report.getData().getNoiseData().getMin())));
                binding.tileLabel11.setVisibility(View.VISIBLE);
                binding.tileLabel9.setVisibility(View.VISIBLE);
                binding.tileLabel9.setText(Integer.toString((int) Math.round(report.getData().getNoiseData().getMax())));
                binding.tileLabel12.setText(R.string.report_environment_unit_decibel_a);
            } else {
                binding.tileLabel10.setText("--");
                binding.tileLabel11.setVisibility(View.GONE);
                binding.tileLabel9.setVisibility(View.GONE);
                binding.tileLabel12.setText(R.string.report_environment_unit_decibel_a);
            }

            // Same layout as noise, with the percent unit.
            if (report.getData().hasRelativeHumidityData()) {
                binding.tileLabel6.setText(Integer.toString((int) Math.round(report.getData().getRelativeHumidityData().getMin())));
                binding.tileLabel7.setVisibility(View.VISIBLE);
                binding.tileLabel5.setVisibility(View.VISIBLE);
                binding.tileLabel5.setText(Integer.toString((int) Math.round(report.getData().getRelativeHumidityData().getMax())));
                binding.tileLabel8.setText(R.string.report_environment_unit_percent);
            } else {
                binding.tileLabel6.setText("--");
                binding.tileLabel7.setVisibility(View.GONE);
                binding.tileLabel5.setVisibility(View.GONE);
                binding.tileLabel8.setText(R.string.report_environment_unit_percent);
            }

            // Same layout as noise, with the lux unit.
            if (report.getData().hasBrightnessData()) {
                binding.tileLabel2.setText(Integer.toString((int) Math.round(report.getData().getBrightnessData().getMin())));
                binding.tileLabel3.setVisibility(View.VISIBLE);
                binding.tileLabel1.setVisibility(View.VISIBLE);
                binding.tileLabel1.setText(Integer.toString((int) Math.round(report.getData().getBrightnessData().getMax())));
                binding.tileLabel4.setText(R.string.report_environment_unit_lux);
            } else {
                binding.tileLabel2.setText("--");
                binding.tileLabel3.setVisibility(View.GONE);
                binding.tileLabel1.setVisibility(View.GONE);
                binding.tileLabel4.setText(R.string.report_environment_unit_lux);
            }
        } else {
            // No report at all: every tile gets the same "--" state as the per-reading else
            // branches above.
            binding.tileLabel14.setText("--");
            binding.tileLabel15.setVisibility(View.GONE);
            binding.tileLabel13.setVisibility(View.GONE);
            binding.tileLabel16.setText(DisplayUnits.getTemperatureUnit());

            binding.tileLabel10.setText("--");
            binding.tileLabel11.setVisibility(View.GONE);
            binding.tileLabel9.setVisibility(View.GONE);
            binding.tileLabel12.setText(R.string.report_environment_unit_decibel_a);

            binding.tileLabel6.setText("--");
            binding.tileLabel7.setVisibility(View.GONE);
            binding.tileLabel5.setVisibility(View.GONE);
            binding.tileLabel8.setText(R.string.report_environment_unit_percent);

            binding.tileLabel2.setText("--");
            binding.tileLabel3.setVisibility(View.GONE);
            binding.tileLabel1.setVisibility(View.GONE);
            binding.tileLabel4.setText(R.string.report_environment_unit_lux);
        }

        // Baseline colors depend on the report just read, so this runs after the tiles are filled.
        updateTextColors();

        // Card indexes 0–3 line up with the option numbers in selectOption: Four is temperature,
        // Three noise, Two humidity, One brightness.
        binding.sceneCardFour.setOnClickListener(new SleepTabClickListener(this, 0));
        binding.sceneCardThree.setOnClickListener(new SleepTabClickListener(this, 1));
        binding.sceneCardTwo.setOnClickListener(new SleepTabClickListener(this, 2));
        binding.sceneCardOne.setOnClickListener(new SleepTabClickListener(this, 3));

        // Runs last so the chosen tile's accent color is not overwritten by the earlier
        // updateTextColors call.
        selectOption(defaultOption);
    }

    // A reading turns red when too large a share of its samples was abnormal.
    public final void updateTextColors() {
        // The min, max and unit labels use normalColor and secondaryColor unless the reading
        // crosses its threshold, in which case all four labels of the group turn red.
        int normalColor = getColor(R.color.black);
        int secondaryColor = getColor(R.color.black_70);
        int redColor = getColor(R.color.menu_bg);

        if (report != null && report.getData() != null) {
            if (report.getData().hasTemperatureData()) {
                // Share of abnormal samples; a total of zero gives 0, so an empty reading is never
                // red. For example, 6 abnormal out of 10 gives 0.6.
                double percentage = report.getData().getTemperatureData().getTotalDataVolume() > 0 ? 
                    (report.getData().getTemperatureData().getAbnormalDataVolume() * 1.0) / report.getData().getTemperatureData().getTotalDataVolume() : 0;
                // Temperature uses a stricter threshold than the other three readings: 0.6 turns
                // this tile red, while the same share leaves noise, humidity or brightness in
                // normal colors.
                if (percentage > 0.5) {
                    binding.tileLabel14.setTextColor(redColor);
                    binding.tileLabel15.setTextColor(redColor);
                    binding.tileLabel13.setTextColor(redColor);
                    binding.tileLabel16.setTextColor(redColor);
                } else {
                    binding.tileLabel14.setTextColor(normalColor);
                    binding.tileLabel15.setTextColor(secondaryColor);
                    binding.tileLabel13.setTextColor(normalColor);
                    binding.tileLabel16.setTextColor(secondaryColor);
                }
            } else {
                binding.tileLabel14.setTextColor(normalColor);
                binding.tileLabel15.setTextColor(secondaryColor);
                binding.tileLabel13.setTextColor(normalColor);
                binding.tileLabel16.setTextColor(secondaryColor);
            }

            if (report.getData().hasNoiseData()) {
                double percentage = report.getData().getNoiseData().getTotalDataVolume() > 0 ? 
                    (report.getData().getNoiseData().getAbnormalDataVolume() * 1.0) / report.getData().getNoiseData().getTotalDataVolume() : 0;
                // Strictly greater than 0.9, so exactly 9 of 10 abnormal samples stays normal and
                // 10 of 10 turns red.
                if (percentage > 0.9) {
                    binding.tileLabel10.setTextColor(redColor);
                    binding.tileLabel11.setTextColor(redColor);
                    binding.tileLabel9.setTextColor(redColor);
                    binding.tileLabel12.setTextColor(redColor);
                } else {
                    binding.tileLabel10.setTextColor(normalColor);
                    binding.tileLabel11.setTextColor(secondaryColor);
                    binding.tileLabel9.setTextColor(normalColor);
                    binding.tileLabel12.setTextColor(secondaryColor);
                }
            } else {
                binding.tileLabel10.setTextColor(normalColor);
                binding.tileLabel11.setTextColor(secondaryColor);
                binding.tileLabel9.setTextColor(normalColor);
                binding.tileLabel12.setTextColor(secondaryColor);
            }

            if (report.getData().hasRelativeHumidityData()) {
                double percentage = report.getData().getRelativeHumidityData().getTotalDataVolume() > 0 ? 
                    (report.getData().getRelativeHumidityData().getAbnormalDataVolume() * 1.0) / report.getData().getRelativeHumidityData().getTotalDataVolume() : 0;
                // Humidity uses the same 0.9 threshold as noise.
                if (percentage > 0.9) {
                    binding.tileLabel6.setTextColor(redColor);
                    binding.tileLabel7.setTextColor(redColor);
                    binding.tileLabel5.setTextColor(redColor);
                    binding.tileLabel8.setTextColor(redColor);
                } else {
                    binding.tileLabel6.setTextColor(normalColor);
                    binding.tileLabel7.setTextColor(secondaryColor);
                    binding.tileLabel5.setTextColor(normalColor);
                    binding.tileLabel8.setTextColor(secondaryColor);
                }
            } else {
                binding.tileLabel6.setTextColor(normalColor);
                binding.tileLabel7.setTextColor(secondaryColor);
                binding.tileLabel5.setTextColor(normalColor);
                binding.tileLabel8.setTextColor(secondaryColor);
            }

            if (report.getData().hasBrightnessData()) {
                double percentage = report.getData().getBrightnessData().getTotalDataVolume() > 0 ? 
                    (report.getData().getBrightnessData().getAbnormalDataVolume() * 1.0) / report.getData().getBrightnessData().getTotalDataVolume() : 0;
                // Brightness uses the same 0.9 threshold as noise.
                if (percentage > 0.9) {
                    binding.tileLabel2.setTextColor(redColor);
                    binding.tileLabel3.setTextColor(redColor);
                    binding.tileLabel1.setTextColor(redColor);
                    binding.tileLabel4.setTextColor(redColor);
                } else {
                    binding.tileLabel2.setTextColor(normalColor);
                    binding.tileLabel3.setTextColor(secondaryColor);
                    binding.tileLabel1.setTextColor(normalColor);
                    binding.tileLabel4.setTextColor(secondaryColor);
                }
            } else {
                binding.tileLabel2.setTextColor(normalColor);
                binding.tileLabel3.setTextColor(secondaryColor);
                binding.tileLabel1.setTextColor(normalColor);
                binding.tileLabel4.setTextColor(secondaryColor);
            }
        } else {
            // With no report every group gets the baseline colors, matching the "--" tiles set in
            // onCreate.
            binding.tileLabel14.setTextColor(normalColor);
            binding.tileLabel15.setTextColor(secondaryColor);
            binding.tileLabel13.setTextColor(normalColor);
            binding.tileLabel16.setTextColor(secondaryColor);

            binding.tileLabel10.setTextColor(normalColor);
            binding.tileLabel11.setTextColor(secondaryColor);
            binding.tileLabel9.setTextColor(normalColor);
            binding.tileLabel12.setTextColor(secondaryColor);

            binding.tileLabel6.setTextColor(normalColor);
            binding.tileLabel7.setTextColor(secondaryColor);
            binding.tileLabel5.setTextColor(normalColor);
            binding.tileLabel8.setTextColor(secondaryColor);

            binding.tileLabel2.setTextColor(normalColor);
            binding.tileLabel3.setTextColor(secondaryColor);
            binding.tileLabel1.setTextColor(normalColor);
            binding.tileLabel4.setTextColor(secondaryColor);
        }
    }

    // Options: 0 temperature, 1 noise, 2 humidity, 3 brightness.
    public final void selectOption(int option) {
        // A repeat tap on the current option does nothing, so no fragment transactions are
        // repeated.
        if (selectedOption == option) return;

        // Clearing all four cards first leaves exactly one selected after the switch below, or
        // none for an option outside 0–3.
        binding.sceneCardFour.setSelected(false);
        binding.sceneCardThree.setSelected(false);
        binding.sceneCardTwo.setSelected(false);
        binding.sceneCardOne.setSelected(false);

        // Resets every tile to its baseline, red or normal, so the tile selected before loses its
        // accent color before the new one is painted.
        updateTextColors();

        // The selected tile's accent replaces even a red baseline, so abnormal data is not shown
        // in red while that tile is chosen.
        switch (option) {
            case 0:
                binding.sceneCardFour.setSelected(true);
                binding.tileLabel14.setTextColor(getColor(R.color.green_tab));
                binding.tileLabel13.setTextColor(getColor(R.color.green_tab));
                binding.tileLabel15.setTextColor(getColor(R.color.green_tab));
                binding.tileLabel16.setTextColor(getColor(R.color.green_tab));
                break;
            case 1:
                binding.sceneCardThree.setSelected(true);
                binding.tileLabel10.setTextColor(getColor(R.color.orange_tab));
                binding.tileLabel9.setTextColor(getColor(R.color.orange_tab));
                binding.tileLabel11.setTextColor(getColor(R.color.orange_tab));
                binding.tileLabel12.setTextColor(getColor(R.color.orange_tab));
                break;
            case 2:
                binding.sceneCardTwo.setSelected(true);
                binding.tileLabel6.setTextColor(getColor(R.color.purple_tab));
                binding.tileLabel5.setTextColor(getColor(R.color.purple_tab));
                binding.tileLabel7.setTextColor(getColor(R.color.purple_tab));
                binding.tileLabel8.setTextColor(getColor(R.color.purple_tab));
                break;
            case 3:
                binding.sceneCardOne.setSelected(true);
                binding.tileLabel2.setTextColor(getColor(R.color.yellow));
                binding.tileLabel1.setTextColor(getColor(R.color.yellow));
                binding.tileLabel3.setTextColor(getColor(R.color.yellow));
                binding.tileLabel4.setTextColor(getColor(R.color.yellow));
                break;
        }

        // Each field is filled from its tag only while it is null, so a fragment created earlier
        // in this activity is reused rather than looked up again.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (temperatureFragment == null) temperatureFragment = (TemperatureFragment) fragmentManager.findFragmentByTag("temperature_fragment_tag");
        if (noiseFragment == null) noiseFragment = (NoiseFragment) fragmentManager.findFragmentByTag("noise_fragment_tag");
        if (humidityFragment == null) humidityFragment = (HumidityFragment) fragmentManager.findFragmentByTag("humidity_fragment_tag");
        if (brightnessFragment == null) brightnessFragment = (BrightnessFragment) fragmentManager.findFragmentByTag("brightness_fragment_tag");
        switch (option) {
            case 0: {
                // Only a missing tag leads to a new fragment, so each tag is added to
                // content_frame at most once while the FragmentManager still holds it.
                if (fragmentManager.findFragmentByTag("temperature_fragment_tag") == null) {
                    TemperatureFragment fragment = new TemperatureFragment();
                    Bundle arguments = new Bundle();
                    // With no report the fragment gets an empty Bundle without "arg_report".
                    if (report != null) {
                        arguments.putByteArray("arg_report", report.toByteArray());
                    }
                    fragment.setArguments(arguments);
                    temperatureFragment = fragment;
                    // The add goes in its own transaction, committed before the show/hide
                    // transaction below.
                    FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                    addTransaction.add(R.id.content_frame, temperatureFragment, "temperature_fragment_tag");
                    addTransaction.commitAllowingStateLoss();
                }

                // Shows the chosen fragment and hides the other three; fragments never created are
                // null and are skipped.
                FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (temperatureFragment != null) {
                    transaction.show(temperatureFragment);
                }
                if (noiseFragment != null) {
                    transaction.hide(noiseFragment);
                }
                if (humidityFragment != null) {
                    transaction.hide(humidityFragment);
                }
                if (brightnessFragment != null) {
                    transaction.hide(brightnessFragment);
                }
                // commitAllowingStateLoss lets the switch commit even after state has been saved,
                // at the cost of the change possibly being lost on restore.
                transaction.commitAllowingStateLoss();
                break;
            }
            // Same steps as option 0, creating and showing the noise fragment.
            case 1: {
                if (fragmentManager.findFragmentByTag("noise_fragment_tag") == null) {
                    NoiseFragment fragment = new NoiseFragment();
                    Bundle arguments = new Bundle();
                    if (report != null) {
                        arguments.putByteArray("arg_report", report.toByteArray());
                    }
                    fragment.setArguments(arguments);
                    noiseFragment = fragment;
                    FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                    addTransaction.add(R.id.content_frame, noiseFragment, "noise_fragment_tag");
                    addTransaction.commitAllowingStateLoss();
                }

                FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (temperatureFragment != null) {
                    transaction.hide(temperatureFragment);
                }
                if (noiseFragment != null) {
                    transaction.show(noiseFragment);
                }
                if (humidityFragment != null) {
                    transaction.hide(humidityFragment);
                }
                if (brightnessFragment != null) {
                    transaction.hide(brightnessFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
            // Same steps as option 0, creating and showing the humidity fragment.
            case 2: {
                if (fragmentManager.findFragmentByTag("humidity_fragment_tag") == null) {
                    HumidityFragment fragment = new HumidityFragment();
                    Bundle arguments = new Bundle();
                    if (report != null) {
                        arguments.putByteArray("arg_report", report.toByteArray());
                    }
                    fragment.setArguments(arguments);
                    humidityFragment = fragment;
                    FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                    addTransaction.add(R.id.content_frame, humidityFragment, "humidity_fragment_tag");
                    addTransaction.commitAllowingStateLoss();
                }

                FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (temperatureFragment != null) {
                    transaction.hide(temperatureFragment);
                }
                if (noiseFragment != null) {
                    transaction.hide(noiseFragment);
                }
                if (humidityFragment != null) {
                    transaction.show(humidityFragment);
                }
                if (brightnessFragment != null) {
                    transaction.hide(brightnessFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
            // Same steps as option 0, creating and showing the brightness fragment.
            case 3: {
                if (fragmentManager.findFragmentByTag("brightness_fragment_tag") == null) {
                    BrightnessFragment fragment = new BrightnessFragment();
                    Bundle arguments = new Bundle();
                    if (report != null) {
                        arguments.putByteArray("arg_report", report.toByteArray());
                    }
                    fragment.setArguments(arguments);
                    brightnessFragment = fragment;
                    FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                    addTransaction.add(R.id.content_frame, brightnessFragment, "brightness_fragment_tag");
                    addTransaction.commitAllowingStateLoss();
                }

                FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (temperatureFragment != null) {
                    transaction.hide(temperatureFragment);
                }
                if (noiseFragment != null) {
                    transaction.hide(noiseFragment);
                }
                if (humidityFragment != null) {
                    transaction.hide(humidityFragment);
                }
                if (brightnessFragment != null) {
                    transaction.show(brightnessFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
        }

        // Recorded even for an option outside 0–3, which adds no fragment and leaves every card
        // unselected.
        selectedOption = option;
    }
}
