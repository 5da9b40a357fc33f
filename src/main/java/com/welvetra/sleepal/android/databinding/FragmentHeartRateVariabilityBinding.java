package com.welvetra.sleepal.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvetra.view.CustomTextView;

public abstract class FragmentHeartRateVariabilityBinding extends ViewDataBinding {
    public final CustomTextView variabilityText;

    /**
     * Only variabilityText is kept, while the Impl casts the header layout into a local.
     */
    public FragmentHeartRateVariabilityBinding(View view, CustomTextView variabilityText) {
        super(null, view, 0);
        this.variabilityText = variabilityText;
    }
}
