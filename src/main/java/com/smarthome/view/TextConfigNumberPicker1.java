package com.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * The number picker of the time, date and duration dialogs. Its text box shows the value like the
 * wheel rows do, without the extra font padding (see com.welvetra.view.CustomTextView).
 */
public class TextConfigNumberPicker1 extends NumberPicker {
    public TextConfigNumberPicker1(Context context) {
        super(context);
    }

    public TextConfigNumberPicker1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextConfigNumberPicker1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        configureText(child);
    }

    private void configureText(View child) {
        if (child instanceof EditText) {
            ((EditText) child).setIncludeFontPadding(false);
        }
    }
}
