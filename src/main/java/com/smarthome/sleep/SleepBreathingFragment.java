/*
 * Inflates the breathing screen, attaches a LayoutListener to its start button if findViewById
 * finds one, then gives that button a click listener.
 */
package com.smarthome.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.d_2;

import app.compat.LayoutListener;

public class SleepBreathingFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sleep_breathing, container, false);
        View button = root.findViewById(R.id.start_button);
        if (button != null) {
            button.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(button, root, 2));
        }
        root.findViewById(R.id.start_button).setOnClickListener(new d_2(this, 22));
        return root;
    }
}
