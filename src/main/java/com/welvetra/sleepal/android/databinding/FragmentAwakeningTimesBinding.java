/*
 * Holds typed references to four views over ViewDataBinding: a layout, a SleepStageView and two
 * text views. A subclass supplies the views through the constructor, and the static inflate
 * obtains an instance from DataBindingUtil for the fragment_awakening_times layout.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.home.SleepStageView;
import com.welvetra.view.CustomTextView;

public abstract class FragmentAwakeningTimesBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinearLayout awakeningLayout;
    public final SleepStageView sleepStageView;
    public final CustomTextView firstTimeText;
    public final CustomTextView secondTimeText;

    public FragmentAwakeningTimesBinding(View view, LinearLayout awakeningLayout, SleepStageView sleepStageView, CustomTextView firstTimeText, CustomTextView secondTimeText) {
        super(null, view, 0);
        this.awakeningLayout = awakeningLayout;
        this.sleepStageView = sleepStageView;
        this.firstTimeText = firstTimeText;
        this.secondTimeText = secondTimeText;
    }

    /** Inflates R.layout.fragment_awakening_times and binds its views (the generated inflate of this binding). */
    public static FragmentAwakeningTimesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as this type, so a layout mapped to a different binding
        // class fails here with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welvetra.sleepal.android.R.layout.fragment_awakening_times, root, attachToRoot);
    }
}
