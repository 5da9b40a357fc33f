/*
 * Holds one header ImageView, four RCLinearLayout scene cards and seventeen CustomTextView labels
 * of a single layout in public final fields. A subclass supplies the views. The only constructor
 * copies each argument into the field of the same name and hands the root view to ViewDataBinding.
 * Nothing in this class reads or changes the fields after that. Because the class is abstract, it
 * is built through a subclass such as ActivitySleepEnvironmentBindingImpl, which picks each
 * argument out of an array by slot number.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.view.CustomTextView;

public abstract class ActivitySleepEnvironmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RCLinearLayout sceneCardOne;

  @NonNull
  public final RCLinearLayout sceneCardTwo;

  @NonNull
  public final RCLinearLayout sceneCardThree;

  @NonNull
  public final RCLinearLayout sceneCardFour;

  @NonNull
  public final CustomTextView tileLabel1;

  @NonNull
  public final CustomTextView tileLabel2;

  @NonNull
  public final CustomTextView tileLabel3;

  @NonNull
  public final CustomTextView tileLabel4;

  @NonNull
  public final CustomTextView tileLabel5;

  @NonNull
  public final CustomTextView tileLabel6;

  @NonNull
  public final CustomTextView tileLabel7;

  @NonNull
  public final CustomTextView tileLabel8;

  @NonNull
  public final CustomTextView tileLabel9;

  @NonNull
  public final CustomTextView tileLabel10;

  @NonNull
  public final CustomTextView tileLabel11;

  @NonNull
  public final CustomTextView tileLabel12;

  @NonNull
  public final CustomTextView tileLabel13;

  @NonNull
  public final CustomTextView tileLabel14;

  @NonNull
  public final CustomTextView tileLabel15;

  @NonNull
  public final CustomTextView tileLabel16;

  @NonNull
  public final CustomTextView tileLabel17;

  /**
   * The order of the arguments is fixed: the root, the header image, scene cards one to four, then
   * labels 1 to 17. The seventeen labels share one type, so a call that swaps two of them still
   * compiles and silently fills the wrong fields.
   */
  public ActivitySleepEnvironmentBinding(View _root, ImageView headerImage, RCLinearLayout sceneCardOne,
      RCLinearLayout sceneCardTwo, RCLinearLayout sceneCardThree, RCLinearLayout sceneCardFour,
      CustomTextView tileLabel1, CustomTextView tileLabel2, CustomTextView tileLabel3,
      CustomTextView tileLabel4, CustomTextView tileLabel5, CustomTextView tileLabel6,
      CustomTextView tileLabel7, CustomTextView tileLabel8, CustomTextView tileLabel9,
      CustomTextView tileLabel10, CustomTextView tileLabel11, CustomTextView tileLabel12,
      CustomTextView tileLabel13, CustomTextView tileLabel14, CustomTextView tileLabel15,
      CustomTextView tileLabel16, CustomTextView tileLabel17) {
    // Passes a null binding component and a local field count of zero, so this binding declares no
    // observable fields of its own.
    super(null, _root, 0);
    this.headerImage = headerImage;
    this.sceneCardOne = sceneCardOne;
    this.sceneCardTwo = sceneCardTwo;
    this.sceneCardThree = sceneCardThree;
    this.sceneCardFour = sceneCardFour;
    this.tileLabel1 = tileLabel1;
    this.tileLabel2 = tileLabel2;
    this.tileLabel3 = tileLabel3;
    this.tileLabel4 = tileLabel4;
    this.tileLabel5 = tileLabel5;
    this.tileLabel6 = tileLabel6;
    this.tileLabel7 = tileLabel7;
    this.tileLabel8 = tileLabel8;
    this.tileLabel9 = tileLabel9;
    this.tileLabel10 = tileLabel10;
    this.tileLabel11 = tileLabel11;
    this.tileLabel12 = tileLabel12;
    this.tileLabel13 = tileLabel13;
    this.tileLabel14 = tileLabel14;
    this.tileLabel15 = tileLabel15;
    this.tileLabel16 = tileLabel16;
    this.tileLabel17 = tileLabel17;
  }
}
