package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.view.CustomTextView;

/**
 * Base binding for the sleep signs screen. It holds a header image, four sign cards and thirteen
 * labels, each final and set once by the constructor.
 */
public abstract class ActivitySleepSignsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RCLinearLayout signCardOne;

  @NonNull
  public final RCLinearLayout signCardTwo;

  @NonNull
  public final RCLinearLayout signCardThree;

  @NonNull
  public final RCLinearLayout signCardFour;

  /**
   * Labels 1 to 13 take the constructor arguments that follow the four cards, in order.
   */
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

  /**
   * Assigns arguments to fields strictly by position, so reordering parameters silently rebinds
   * views. Nothing here checks for null.
   */
  public ActivitySleepSignsBinding(View _root,
      ImageView headerImage, RCLinearLayout signCardOne, RCLinearLayout signCardTwo,
      RCLinearLayout signCardThree, RCLinearLayout signCardFour, CustomTextView tileLabel1,
      CustomTextView tileLabel2, CustomTextView tileLabel3, CustomTextView tileLabel4,
      CustomTextView tileLabel5, CustomTextView tileLabel6, CustomTextView tileLabel7,
      CustomTextView tileLabel8, CustomTextView tileLabel9, CustomTextView tileLabel10,
      CustomTextView tileLabel11, CustomTextView tileLabel12, CustomTextView tileLabel13) {
    // Passes no binding component and a local field count of zero, so nothing observable is
    // tracked.
    super(null, _root, 0);
    this.headerImage = headerImage;
    this.signCardOne = signCardOne;
    this.signCardTwo = signCardTwo;
    this.signCardThree = signCardThree;
    this.signCardFour = signCardFour;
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
  }
}
