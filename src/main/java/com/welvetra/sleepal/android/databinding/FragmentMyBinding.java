/*
 * Holds final references to twenty-eight views: fifteen LinearLayouts, four plain Views, three
 * CustomSwitchCompat switches and six CustomTextViews. The constructor stores each argument once,
 * and the class adds no behavior. FragmentMyBindingImpl supplies every reference by forwarding its
 * own arguments unchanged.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.view.CustomSwitchCompat;
import com.welvetra.view.CustomTextView;

/**
 * Abstract, so it is only instantiated through a subclass such as FragmentMyBindingImpl.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  public final LinearLayout aboutLayout;

  public final View accountDivider;

  public final LinearLayout accountLayout;

  public final LinearLayout cacheLayout;

  public final View headerDivider;

  /**
   * One of three CustomSwitchCompat fields, with notificationSwitch and sleepReminderSwitch; they
   * receive firstSwitch, secondSwitch and thirdSwitch in that order.
   */
  public final CustomSwitchCompat dndSwitch;

  public final LinearLayout deviceLayout;

  public final CustomTextView cacheText;

  public final LinearLayout emailLayout;

  public final LinearLayout feedbackLayout;

  public final LinearLayout footerExtraLayout;

  public final CustomTextView deviceText;

  public final View healthSyncDivider;

  public final CustomTextView footerText;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final CustomSwitchCompat notificationSwitch;

  public final LinearLayout helpLayout;

  public final CustomTextView nicknameText;

  public final LinearLayout logoutLayout;

  public final LinearLayout privacyLayout;

  public final LinearLayout profileLayout;

  public final CustomTextView phoneText;

  public final CustomSwitchCompat sleepReminderSwitch;

  public final View nicknameDivider;

  public final LinearLayout settingsLayout;

  public final LinearLayout supportLayout;

  public final CustomTextView versionText;

  /**
   * Parameter names only count occurrences per type, and the Nth parameter fills the Nth field, so
   * ninthLayout becomes headerLayout and fourthView becomes nicknameDivider. View parameters also
   * accept any LinearLayout, and many parameters share a type, so a misordered call can compile
   * and still store the wrong view.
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
    // In the androidx ViewDataBinding constructor these are the binding component, the root view
    // and the local field count; this passes a null component and a count of 0.
    super(null, view, 0);
    // No argument is checked, so a null passed here leaves its final field null for the life of
    // the binding.
    this.aboutLayout = firstLayout;
    this.accountDivider = firstView;
    this.accountLayout = secondLayout;
    this.cacheLayout = thirdLayout;
    this.headerDivider = secondView;
    this.dndSwitch = firstSwitch;
    this.deviceLayout = fourthLayout;
    this.cacheText = firstTextView;
    this.emailLayout = fifthLayout;
    this.feedbackLayout = sixthLayout;
    this.footerExtraLayout = seventhLayout;
    this.deviceText = secondTextView;
    this.healthSyncDivider = thirdView;
    this.footerText = thirdTextView;
    this.footerLayout = eighthLayout;
    this.headerLayout = ninthLayout;
    this.notificationSwitch = secondSwitch;
    this.helpLayout = tenthLayout;
    this.nicknameText = fourthTextView;
    this.logoutLayout = eleventhLayout;
    this.privacyLayout = twelfthLayout;
    this.profileLayout = thirteenthLayout;
    this.phoneText = fifthTextView;
    this.sleepReminderSwitch = thirdSwitch;
    this.nicknameDivider = fourthView;
    this.settingsLayout = fourteenthLayout;
    this.supportLayout = fifteenthLayout;
    this.versionText = sixthTextView;
  }
}
