/*
 * An AppCompatTextView that turns off font padding in all three constructors, so text is laid out
 * without the extra space above and below the glyphs.
 */
package com.welvetra.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
  public CustomTextView(Context context) {
    super(context);

    setIncludeFontPadding(false);
  }

  public CustomTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setIncludeFontPadding(false);
  }

  public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setIncludeFontPadding(false);
  }
}
