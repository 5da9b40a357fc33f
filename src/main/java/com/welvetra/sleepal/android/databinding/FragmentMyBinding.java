package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.view.CustomSwitchCompat;
import com.welvetra.view.CustomTextView;

/**
 * Holds 28 views of one layout as public final fields: fifteen LinearLayouts, four plain Views,
 * three CustomSwitchCompat switches and six CustomTextViews.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  public final LinearLayout firstLayout;

  public final View firstView;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final View secondView;

  public final CustomSwitchCompat firstSwitch;

  public final LinearLayout fourthLayout;

  public final CustomTextView firstTextView;

  public final LinearLayout fifthLayout;

  public final LinearLayout sixthLayout;

  public final LinearLayout seventhLayout;

  public final CustomTextView secondTextView;

  public final View thirdView;

  public final CustomTextView thirdTextView;

  public final LinearLayout eighthLayout;

  public final LinearLayout ninthLayout;

  public final CustomSwitchCompat secondSwitch;

  public final LinearLayout tenthLayout;

  public final CustomTextView fourthTextView;

  public final LinearLayout eleventhLayout;

  public final LinearLayout twelfthLayout;

  public final LinearLayout thirteenthLayout;

  public final CustomTextView fifthTextView;

  public final CustomSwitchCompat thirdSwitch;

  public final View fourthView;

  public final LinearLayout fourteenthLayout;

  public final LinearLayout fifteenthLayout;

  public final CustomTextView sixthTextView;

  /**
   * Parameters follow the field declaration order exactly. Swapping two arguments of the same
   * type, such as two LinearLayouts, still compiles but binds the wrong view to the field.
   */
  public FragmentMyBinding(View view,
      LinearLayout firstLayout, View firstView, LinearLayout secondLayout,
      LinearLayout thirdLayout, View secondView, CustomSwitchCompat firstSwitch,
      LinearLayout fourthLayout, CustomTextView firstTextView, LinearLayout fifthLayout,
      LinearLayout sixthLayout, LinearLayout seventhLayout, CustomTextView secondTextView,
      View thirdView, CustomTextView thirdTextView, LinearLayout eighthLayout,
      LinearLayout ninthLayout, CustomSwitchCompat secondSwitch, LinearLayout tenthLayout,
      CustomTextView fourthTextView, LinearLayout eleventhLayout, LinearLayout twelfthLayout,
      LinearLayout thirteenthLayout, CustomTextView fifthTextView, CustomSwitchCompat thirdSwitch,
      View fourthView, LinearLayout fourteenthLayout, LinearLayout fifteenthLayout,
      CustomTextView sixthTextView) {
    // Passes no binding component and a local observable field count of 0, so this binding
    // registers no observable fields of its own.
    super(null, view, 0);
    // No argument is checked for null; a view that is not passed stays null in its field for the
    // life of the binding.
    this.firstLayout = firstLayout;
    this.firstView = firstView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.secondView = secondView;
    this.firstSwitch = firstSwitch;
    this.fourthLayout = fourthLayout;
    this.firstTextView = firstTextView;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.secondTextView = secondTextView;
    this.thirdView = thirdView;
    this.thirdTextView = thirdTextView;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.secondSwitch = secondSwitch;
    this.tenthLayout = tenthLayout;
    this.fourthTextView = fourthTextView;
    this.eleventhLayout = eleventhLayout;
    this.twelfthLayout = twelfthLayout;
    this.thirteenthLayout = thirteenthLayout;
    this.fifthTextView = fifthTextView;
    this.thirdSwitch = thirdSwitch;
    this.fourthView = fourthView;
    this.fourteenthLayout = fourteenthLayout;
    this.fifteenthLayout = fifteenthLayout;
    this.sixthTextView = sixthTextView;
  }
}
