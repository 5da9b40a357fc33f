/*
 * Holds one typed text-view reference over ViewDataBinding. A static inflate obtains an instance
 * from DataBindingUtil for the fragment_heart_rate_variability layout.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvetra.view.CustomTextView;

public abstract class FragmentHeartRateVariabilityBinding extends ViewDataBinding {
    public final CustomTextView variabilityText;

    public FragmentHeartRateVariabilityBinding(View view, CustomTextView variabilityText) {
        super(null, view, 0);
        this.variabilityText = variabilityText;
    }

    /** Inflates R.layout.fragment_heart_rate_variability and binds its views (the generated inflate of this binding). */
    public static FragmentHeartRateVariabilityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // If the layout is mapped to another binding class, the inferred cast fails with
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welvetra.sleepal.android.R.layout.fragment_heart_rate_variability, root, attachToRoot);
    }
}
