/*
 * Gives a subclass one constructor that takes the root view plus eighteen child views and keeps
 * them in public final fields. The root goes to ViewDataBinding with no binding component and a
 * local field count of zero. ActivitySleepSignsBindingImpl is the subclass shown here, and it
 * chooses which inflated view fills each argument.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.view.CustomTextView;

/**
 * Base binding for the sleep signs screen. It holds the back button, the four tabs and thirteen
 * texts (title and values), each final and set once by the constructor.
 */
public abstract class ActivitySleepSignsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RCLinearLayout tabAwakeningTimes;

  @NonNull
  public final RCLinearLayout tabHeartRate;

  @NonNull
  public final RCLinearLayout tabRespiratoryRate;

  @NonNull
  public final RCLinearLayout tabHrv;

  /**
   * The thirteen texts take the constructor arguments that follow the four tabs, in order.
   */
  @NonNull
  public final CustomTextView tvTitle;

  /**
   * With the root counted as the first parameter, this field and its unit label take the eighth
   * and ninth constructor parameters.
   */
  @NonNull
  public final CustomTextView tvAwakeningTimes;

  @NonNull
  public final CustomTextView tvAwakeningTimesUnit;

  @NonNull
  public final CustomTextView tvHeartRateMax;

  @NonNull
  public final CustomTextView tvHeartRateMin;

  @NonNull
  public final CustomTextView tvHeartRateSeparator;

  @NonNull
  public final CustomTextView tvHeartRateUnit;

  @NonNull
  public final CustomTextView tvHrv;

  @NonNull
  public final CustomTextView tvHrvUnit;

  @NonNull
  public final CustomTextView tvRespiratoryRateMax;

  @NonNull
  public final CustomTextView tvRespiratoryRateMin;

  @NonNull
  public final CustomTextView tvRespiratoryRateSeparator;

  @NonNull
  public final CustomTextView tvRespiratoryRateUnit;

  /**
   * Eighteen views follow the root in a fixed order: the back button, the awakening-times,
   * heart-rate, respiratory-rate and HRV tabs, then the texts. All thirteen text parameters share
   * one type, so swapping two in a call still compiles and fills the wrong fields.
   */
  public ActivitySleepSignsBinding(View _root,
      ImageView btnBack, RCLinearLayout tabAwakeningTimes, RCLinearLayout tabHeartRate,
      RCLinearLayout tabRespiratoryRate, RCLinearLayout tabHrv, CustomTextView tvTitle,
      CustomTextView tvAwakeningTimes, CustomTextView tvAwakeningTimesUnit, CustomTextView tvHeartRateMax,
      CustomTextView tvHeartRateMin, CustomTextView tvHeartRateSeparator, CustomTextView tvHeartRateUnit,
      CustomTextView tvHrv, CustomTextView tvHrvUnit, CustomTextView tvRespiratoryRateMax,
      CustomTextView tvRespiratoryRateMin, CustomTextView tvRespiratoryRateSeparator, CustomTextView tvRespiratoryRateUnit) {
    // A null binding component and zero local fields mean this binding declares no observable
    // fields of its own.
    super(null, _root, 0);
    this.btnBack = btnBack;
    this.tabAwakeningTimes = tabAwakeningTimes;
    this.tabHeartRate = tabHeartRate;
    this.tabRespiratoryRate = tabRespiratoryRate;
    this.tabHrv = tabHrv;
    this.tvTitle = tvTitle;
    this.tvAwakeningTimes = tvAwakeningTimes;
    this.tvAwakeningTimesUnit = tvAwakeningTimesUnit;
    this.tvHeartRateMax = tvHeartRateMax;
    this.tvHeartRateMin = tvHeartRateMin;
    this.tvHeartRateSeparator = tvHeartRateSeparator;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvHrv = tvHrv;
    this.tvHrvUnit = tvHrvUnit;
    this.tvRespiratoryRateMax = tvRespiratoryRateMax;
    this.tvRespiratoryRateMin = tvRespiratoryRateMin;
    this.tvRespiratoryRateSeparator = tvRespiratoryRateSeparator;
    this.tvRespiratoryRateUnit = tvRespiratoryRateUnit;
  }
}
