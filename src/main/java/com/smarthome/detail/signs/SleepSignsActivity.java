/*
 * Shows four sleep measures from a report (awakening count, heart rate range, respiratory rate
 * range and HRV average) as a row of tabs, each switching a detail fragment in one shared
 * container. start packs the report into the Intent as bytes. onCreate parses it back into
 * mReport, fills the summary texts with numbers or "--" placeholders, colours them through
 * updateTextColors, wires the tab clicks and calls selectTab with the requested tab. selectTab
 * resets the colours, marks one tab, then creates that tab's fragment when needed, shows it and
 * hides the others. mReport, the four fragment fields and mSelectedOption are state shared by
 * these steps, and mBinding must be set by onCreate before either colouring or tab method runs.
 */
package com.smarthome.detail.signs;

import app.ActivityHelper;

import app.sleep.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvetra.sleepal.android.databinding.ActivitySleepSignsBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import app.weltelin.SleepSignsClickListener;

public class SleepSignsActivity extends AppCompatActivity {

    /**
     * Stays null when the Intent carried no report bytes or parsing failed; the reads in this
     * class check it before dereferencing it.
     */
    @Nullable public ReportOuterClass.Report mReport;
    /**
     * Fragment instances stay null until their tab is first selected or a restored instance is
     * found by tag in selectTab; the show/hide steps skip any that are still null.
     */
    public AwakeningTimesFragment mAwakeningTimesFragment;
    public HeartRateFragment mHeartRateFragment;
    public RespiratoryRateFragment mRespiratoryRateFragment;
    public HeartRateVariabilityFragment mHeartRateVariabilityFragment;

    /**
     * Assigned in onCreate; updateTextColors and selectTab both dereference it, so they must not
     * run before onCreate.
     */
    public ActivitySleepSignsBinding mBinding;

    /**
     * -1 matches none of the options 0 to 3, so the first selectTab call with a real tab never
     * takes the early return.
     */
    public int mSelectedOption = -1;

    /**
     * Used when the Intent has no extra_default_option, so the awakening-times tab opens first.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * Launches this screen; the report is optional, while the default tab is always written to the
     * Intent.
     */
    public static void start(final Context context, final ReportOuterClass.Report report, final int defaultTab) {
        final Intent starter = new Intent(context, SleepSignsActivity.class);
        if (report != null) {
            // The report travels as its serialized bytes and is parsed back in onCreate; with a
            // null report no extra is added and the screen falls back to placeholders.
            starter.putExtra("extra_report", report.toByteArray());
        }
        starter.putExtra("extra_default_option", defaultTab);
        context.startActivity(starter);
    }


    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout; this must come before every mBinding access below and in
        // the other methods.
        mBinding = DataBindingUtil.setContentView(this, 2131558477);
        ActivityHelper.setUp(this);

        final byte[] bytes = getIntent().getByteArrayExtra("extra_report");
        if (bytes != null) {
            // A parse failure is only logged, leaving mReport null, so the placeholder branch
            // below is taken instead of crashing.
            try {
                mReport = ReportOuterClass.Report.parseFrom(bytes);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        // Read after the report so that the summary is filled before the tab is selected at the
        // end of this method.
        final int defaultTab = getIntent().getIntExtra("extra_default_option", DEFAULT_TAB);

        // Render the page.
        mBinding.tvTitle.setText(getString(2131952799));
        // The back button's listener gets code 4, outside the 0 to 3 used by the tab listeners
        // below.
        mBinding.btnBack.setOnClickListener(new SleepSignsClickListener(this, 4));

        // With report data each range is shown as min, separator and max, e.g. a heart rate min of
        // 52 and max of 78 appear as two numbers with the separator between them.
        if (mReport != null && mReport.getData() != null) {
            mBinding.tvAwakeningTimes.setText(Integer.toString(mReport.getData().getAw()));
            mBinding.tvAwakeningTimesUnit.setText(2131952860);
            mBinding.tvHeartRateMin.setText(Integer.toString(mReport.getData().getHeartRateData().getMin()));
            mBinding.tvHeartRateSeparator.setVisibility(View.VISIBLE);
            mBinding.tvHeartRateMax.setVisibility(View.VISIBLE);
            mBinding.tvHeartRateMax.setText(Integer.toString(mReport.getData().getHeartRateData().getMax()));
            mBinding.tvHeartRateUnit.setText(2131952111);
            mBinding.tvRespiratoryRateMin.setText(Integer.toString(mReport.getData().getRespiratoryRateData().getMin()));
            mBinding.tvRespiratoryRateSeparator.setVisibility(View.VISIBLE);
            mBinding.tvRespiratoryRateMax.setVisibility(View.VISIBLE);
            mBinding.tvRespiratoryRateMax.setText(Integer.toString(mReport.getData().getRespiratoryRateData().getMax()));
            mBinding.tvRespiratoryRateUnit.setText(2131952522);
            // HRV is optional within the report data: without it the value shows "--" while the
            // other measures still show numbers.
            if (mReport.getData().hasHrvData()) {
                mBinding.tvHrv.setText(Integer.toString(mReport.getData().getHrvData().getAvg()));
            } else {
                mBinding.tvHrv.setText("--");
            }
            mBinding.tvHrvUnit.setText(2131952114);
        } else {
            mBinding.tvAwakeningTimes.setText("--");
            mBinding.tvAwakeningTimesUnit.setText(2131952860);
            mBinding.tvHeartRateMin.setText("--");
            mBinding.tvHeartRateSeparator.setVisibility(View.GONE);
            mBinding.tvHeartRateMax.setVisibility(View.GONE);
            mBinding.tvHeartRateUnit.setText(2131952111);
            mBinding.tvRespiratoryRateMin.setText("--");
            mBinding.tvRespiratoryRateSeparator.setVisibility(View.GONE);
            mBinding.tvRespiratoryRateMax.setVisibility(View.GONE);
            mBinding.tvRespiratoryRateUnit.setText(2131952522);
            mBinding.tvHrv.setText("--");
            mBinding.tvHrv.setTextColor(getColor(2131100577));
            mBinding.tvHrvUnit.setText(2131952114);
        }

        // Applies the base colours once; selectTab recomputes them again after its reset and then
        // colours the chosen tab.
        updateTextColors();

        // The integers 0 to 3 given to these listeners are the same option numbers that selectTab
        // switches on.
        mBinding.tabAwakeningTimes.setOnClickListener(new SleepSignsClickListener(this, 0));
        mBinding.tabHeartRate.setOnClickListener(new SleepSignsClickListener(this, 1));
        mBinding.tabRespiratoryRate.setOnClickListener(new SleepSignsClickListener(this, 2));
        mBinding.tabHrv.setOnClickListener(new SleepSignsClickListener(this, 3));

        // Because mSelectedOption starts at -1, this call always goes through unless defaultTab is
        // itself -1; a value outside 0 to 3 selects no tab and shows no fragment.
        selectTab(defaultTab);
    }

    /**
     * Sets the unselected colour of every summary value. An out-of-range measure gets
     * colorHighLighting on both number and unit; otherwise numbers get colorNormal and units and
     * separators get colorHighUnit.
     */
    public final void updateTextColors() {
        final int colorNormal = getColor(2131100577);
        final int colorHighUnit = getColor(2131099821);
        final int colorHighLighting = getColor(2131100521);

        if (mReport != null && mReport.getData() != null) {
            // Highlight the number and unit of "awakening times".
            if (mReport.getData().getAw() >= 4) {
                mBinding.tvAwakeningTimes.setTextColor(colorHighLighting);
                mBinding.tvAwakeningTimesUnit.setTextColor(colorHighLighting);
            } else {
                mBinding.tvAwakeningTimes.setTextColor(colorNormal);
                mBinding.tvAwakeningTimesUnit.setTextColor(colorHighUnit);
            }

            // Highlight the number and unit of "heart rate".
            double bradycardiaAndTachycardiaPercentage = 0;
            // The zero-total guard keeps the share at 0 instead of dividing by zero. The * 1.0
            // forces floating-point division, so that 5 bradycardia plus 8 tachycardia samples out
            // of 100 give 0.13 rather than 0.
            if (mReport.getData().getHeartRateData().getTotalDataVolume() > 0) {
                bradycardiaAndTachycardiaPercentage =
                        (mReport.getData().getHeartRateData().getBradycardiaDataVolume() +
                                mReport.getData().getHeartRateData().getTachycardiaDataVolume()) * 1.0 /
                                mReport.getData().getHeartRateData().getTotalDataVolume();
            }
            // The test is strictly above 10 percent: 13 of 100 samples highlight the heart rate,
            // while exactly 10 of 100 (0.1) keep the normal colours.
            if (bradycardiaAndTachycardiaPercentage > 0.1) {
                mBinding.tvHeartRateMin.setTextColor(colorHighLighting);
                mBinding.tvHeartRateSeparator.setTextColor(colorHighLighting);
                mBinding.tvHeartRateMax.setTextColor(colorHighLighting);
                mBinding.tvHeartRateUnit.setTextColor(colorHighLighting);
            } else {
                mBinding.tvHeartRateMin.setTextColor(colorNormal);
                mBinding.tvHeartRateSeparator.setTextColor(colorHighUnit);
                mBinding.tvHeartRateMax.setTextColor(colorNormal);
                mBinding.tvHeartRateUnit.setTextColor(colorHighUnit);
            }

            // Highlight the number and unit of "respiratory rate".
            double bradypneaAndTachypneaPercentage = 0;
            // The same share is computed from the bradypnea and tachypnea volumes, with the same
            // zero-total guard and the same 0.1 threshold below.
            if (mReport.getData().getRespiratoryRateData().getTotalDataVolume() > 0) {
                bradypneaAndTachypneaPercentage =
                        (mReport.getData().getRespiratoryRateData().getBradypneaDataVolume() +
                                mReport.getData().getRespiratoryRateData().getTachypneaDataVolume()) * 1.0 /
                                mReport.getData().getRespiratoryRateData().getTotalDataVolume();
            }
            if (bradypneaAndTachypneaPercentage > 0.1) {
                mBinding.tvRespiratoryRateMin.setTextColor(colorHighLighting);
                mBinding.tvRespiratoryRateSeparator.setTextColor(colorHighLighting);
                mBinding.tvRespiratoryRateMax.setTextColor(colorHighLighting);
                mBinding.tvRespiratoryRateUnit.setTextColor(colorHighLighting);
            } else {
                mBinding.tvRespiratoryRateMin.setTextColor(colorNormal);
                mBinding.tvRespiratoryRateSeparator.setTextColor(colorHighUnit);
                mBinding.tvRespiratoryRateMax.setTextColor(colorNormal);
                mBinding.tvRespiratoryRateUnit.setTextColor(colorHighUnit);
            }

            // The number and unit of "HRV" are never highlighted.
            mBinding.tvHrv.setTextColor(colorNormal);
            mBinding.tvHrvUnit.setTextColor(colorHighUnit);
        } else {
            // Without a report nothing is highlighted; all values use the normal number and unit
            // colours.
            mBinding.tvAwakeningTimes.setTextColor(colorNormal);
            mBinding.tvAwakeningTimesUnit.setTextColor(colorHighUnit);

            mBinding.tvHeartRateMin.setTextColor(colorNormal);
            mBinding.tvHeartRateSeparator.setTextColor(colorHighUnit);
            mBinding.tvHeartRateMax.setTextColor(colorNormal);
            mBinding.tvHeartRateUnit.setTextColor(colorHighUnit);

            mBinding.tvRespiratoryRateMin.setTextColor(colorNormal);
            mBinding.tvRespiratoryRateSeparator.setTextColor(colorHighUnit);
            mBinding.tvRespiratoryRateMax.setTextColor(colorNormal);
            mBinding.tvRespiratoryRateUnit.setTextColor(colorHighUnit);

            mBinding.tvHrv.setTextColor(colorNormal);
            mBinding.tvHrvUnit.setTextColor(colorHighUnit);
        }
    }

    /**
     * Marks one tab (0 awakening times, 1 heart rate, 2 respiratory rate, 3 HRV) and shows its
     * fragment in the shared container. Selecting the tab that is already current does nothing.
     */
    public final void selectTab(final int option) {
        if (mSelectedOption == option) {
            // The tab is already selected.
            return;
        }

        // Reset all tabs.
        mBinding.tabAwakeningTimes.setSelected(false);
        mBinding.tabHeartRate.setSelected(false);
        mBinding.tabRespiratoryRate.setSelected(false);
        mBinding.tabHrv.setSelected(false);
        // Recomputing the base colours clears the selection colour that the previous tab's values
        // still carry, before the new tab's values get theirs.
        updateTextColors();

        // Each tab paints its own values in its own selection colour, overriding whatever
        // highlight updateTextColors just set.
        switch (option) {
            case 0:
                mBinding.tabAwakeningTimes.setSelected(true);
                mBinding.tvAwakeningTimes.setTextColor(getColor(2131100553));
                mBinding.tvAwakeningTimesUnit.setTextColor(getColor(2131100553));
                break;
            case 1:
                mBinding.tabHeartRate.setSelected(true);
                mBinding.tvHeartRateMin.setTextColor(getColor(2131100555));
                mBinding.tvHeartRateMax.setTextColor(getColor(2131100555));
                mBinding.tvHeartRateSeparator.setTextColor(getColor(2131100555));
                mBinding.tvHeartRateUnit.setTextColor(getColor(2131100555));
                break;
            case 2:
                mBinding.tabRespiratoryRate.setSelected(true);
                mBinding.tvRespiratoryRateMin.setTextColor(getColor(2131100559));
                mBinding.tvRespiratoryRateMax.setTextColor(getColor(2131100559));
                mBinding.tvRespiratoryRateSeparator.setTextColor(getColor(2131100559));
                mBinding.tvRespiratoryRateUnit.setTextColor(getColor(2131100559));
                break;
            case 3:
                mBinding.tabHrv.setSelected(true);
                mBinding.tvHrv.setTextColor(getColor(2131100557));
                mBinding.tvHrvUnit.setTextColor(getColor(2131100557));
                break;
            // Any other option leaves every tab unselected, and the second switch below adds and
            // shows nothing either.
            default:
                break;

        }

        final String fragmentTagAwakeningTimes = "awakening_times_fragment_tag";
        final String fragmentTagHeartRate = "heart_rate_fragment_tag";
        final String fragmentTagRespiratoryRate = "respiratory_rate_fragment_tag";
        final String fragmentTagHeartRateVariability = "heart_rate_variability_fragment_tag";
        // Fragments restored by the manager after recreation are picked up here so show/hide
        // reaches them.
        final FragmentManager restoredManager = getSupportFragmentManager();
        // Each field is filled from the manager only while it is null, so an instance the activity
        // already holds is kept.
        if (mAwakeningTimesFragment == null) {
            mAwakeningTimesFragment = (AwakeningTimesFragment) restoredManager.findFragmentByTag(fragmentTagAwakeningTimes);
        }
        if (mHeartRateFragment == null) {
            mHeartRateFragment = (HeartRateFragment) restoredManager.findFragmentByTag(fragmentTagHeartRate);
        }
        if (mRespiratoryRateFragment == null) {
            mRespiratoryRateFragment = (RespiratoryRateFragment) restoredManager.findFragmentByTag(fragmentTagRespiratoryRate);
        }
        if (mHeartRateVariabilityFragment == null) {
            mHeartRateVariabilityFragment = (HeartRateVariabilityFragment) restoredManager.findFragmentByTag(fragmentTagHeartRateVariability);
        }
        switch (option) {
            case 0: {
                // The fragment is created and added only when the manager holds nothing under this
                // tag. If one is already found, mAwakeningTimesFragment is not assigned here and
                // keeps the instance it already holds or that was looked up above.
                if (getSupportFragmentManager().findFragmentByTag(fragmentTagAwakeningTimes) == null) {
                    mAwakeningTimesFragment = new AwakeningTimesFragment();
                    // The fragment gets the report as bytes under arg_report in its arguments
                    // Bundle; with no report the Bundle stays empty.
                    final Bundle args = new Bundle();
                    if (mReport != null) {
                        args.putByteArray("arg_report", mReport.toByteArray());
                    }
                    mAwakeningTimesFragment.setArguments(args);
                    final FragmentManager addManager = getSupportFragmentManager();
                    final FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(addManager, addManager);
                    addTransaction.add(2131362272, mAwakeningTimesFragment, fragmentTagAwakeningTimes);
                    // The add is a transaction of its own, committed before the show/hide one
                    // below. commitAllowingStateLoss does not throw when the state has already
                    // been saved, but the change can then be lost on restore.
                    addTransaction.commitAllowingStateLoss();
                }
                // The second transaction shows the chosen fragment through its field, including
                // one just added above, and hides each of the other three that exists.
                final FragmentManager fragmentManager = getSupportFragmentManager();
                final FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (mAwakeningTimesFragment != null) {
                    transaction.show(mAwakeningTimesFragment);
                }
                if (mHeartRateFragment != null) {
                    transaction.hide(mHeartRateFragment);
                }
                if (mRespiratoryRateFragment != null) {
                    transaction.hide(mRespiratoryRateFragment);
                }
                if (mHeartRateVariabilityFragment != null) {
                    transaction.hide(mHeartRateVariabilityFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
            // Cases 1 and 2 repeat case 0 for the heart rate and respiratory rate fragments, each
            // with its own tag.
            case 1: {
                if (getSupportFragmentManager().findFragmentByTag(fragmentTagHeartRate) == null) {
                    mHeartRateFragment = new HeartRateFragment();
                    final Bundle args = new Bundle();
                    if (mReport != null) {
                        args.putByteArray("arg_report", mReport.toByteArray());
                    }
                    mHeartRateFragment.setArguments(args);
                    final FragmentManager addManager = getSupportFragmentManager();
                    final FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(addManager, addManager);
                    addTransaction.add(2131362272, mHeartRateFragment, fragmentTagHeartRate);
                    addTransaction.commitAllowingStateLoss();
                }
                final FragmentManager fragmentManager = getSupportFragmentManager();
                final FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (mAwakeningTimesFragment != null) {
                    transaction.hide(mAwakeningTimesFragment);
                }
                if (mHeartRateFragment != null) {
                    transaction.show(mHeartRateFragment);
                }
                if (mRespiratoryRateFragment != null) {
                    transaction.hide(mRespiratoryRateFragment);
                }
                if (mHeartRateVariabilityFragment != null) {
                    transaction.hide(mHeartRateVariabilityFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
            case 2: {
                if (getSupportFragmentManager().findFragmentByTag(fragmentTagRespiratoryRate) == null) {
                    mRespiratoryRateFragment = new RespiratoryRateFragment();
                    final Bundle args = new Bundle();
                    if (mReport != null) {
                        args.putByteArray("arg_report", mReport.toByteArray());
                    }
                    mRespiratoryRateFragment.setArguments(args);
                    final FragmentManager addManager = getSupportFragmentManager();
                    final FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(addManager, addManager);
                    addTransaction.add(2131362272, mRespiratoryRateFragment, fragmentTagRespiratoryRate);
                    addTransaction.commitAllowingStateLoss();
                }
                final FragmentManager fragmentManager = getSupportFragmentManager();
                final FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (mAwakeningTimesFragment != null) {
                    transaction.hide(mAwakeningTimesFragment);
                }
                if (mHeartRateFragment != null) {
                    transaction.hide(mHeartRateFragment);
                }
                if (mRespiratoryRateFragment != null) {
                    transaction.show(mRespiratoryRateFragment);
                }
                if (mHeartRateVariabilityFragment != null) {
                    transaction.hide(mHeartRateVariabilityFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
            case 3: {
                if (getSupportFragmentManager().findFragmentByTag(fragmentTagHeartRateVariability) == null) {
                    // Unlike the other three tabs, the HRV fragment receives the report object
                    // directly through its report field rather than an arguments Bundle, and that
                    // value may be null.
                    mHeartRateVariabilityFragment = new HeartRateVariabilityFragment();
                    mHeartRateVariabilityFragment.report = mReport;
                    final FragmentManager addManager = getSupportFragmentManager();
                    final FragmentTransaction addTransaction = TextHelper.wrapFragmentManager(addManager, addManager);
                    addTransaction.add(2131362272, mHeartRateVariabilityFragment, fragmentTagHeartRateVariability);
                    addTransaction.commitAllowingStateLoss();
                }
                final FragmentManager fragmentManager = getSupportFragmentManager();
                final FragmentTransaction transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager);
                if (mAwakeningTimesFragment != null) {
                    transaction.hide(mAwakeningTimesFragment);
                }
                if (mHeartRateFragment != null) {
                    transaction.hide(mHeartRateFragment);
                }
                if (mRespiratoryRateFragment != null) {
                    transaction.hide(mRespiratoryRateFragment);
                }
                if (mHeartRateVariabilityFragment != null) {
                    transaction.show(mHeartRateVariabilityFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            }
            default:
                break;
        }

        // Recorded only after the fragments are switched; the early return at the top compares
        // against this value.
        mSelectedOption = option;
    }
}
