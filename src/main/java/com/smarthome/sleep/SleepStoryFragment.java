/*
 * Inflates the sleep story layout into the container without attaching it; no listeners or other
 * logic follow.
 */
package com.smarthome.sleep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SleepStoryFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sleep_story, container, false);
    }
}
