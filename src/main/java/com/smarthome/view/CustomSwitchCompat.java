/*
 * Adds no behaviour to SwitchCompat: each of the three constructors hands its arguments unchanged
 * to the matching superclass constructor.
 */
package com.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the settings, alarm and automation screens.
 */
public class CustomSwitchCompat extends SwitchCompat {
    public CustomSwitchCompat(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls, passing the XML attributes.
     */
    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
