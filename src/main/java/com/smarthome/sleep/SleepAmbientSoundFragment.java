/*
 * Shows eight ambient sound buttons and opens a player for the chosen one. onCreateView inflates
 * the layout, attaches a LayoutListener to the noise button and gives each button a
 * SoundSelectClickListener carrying its index, from 0 for noise through 7 for birdsong. openPlayer
 * routes the sound type either to a device picker or straight to AmbientSoundPlayActivity,
 * depending on the device that CallbackHolder.callbackFactory reports.
 */
package com.smarthome.sleep;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.compat.LayoutListener;

import app.sleep.callbacks.SoundSelectClickListener;
import app.sleep.callbacks.CallbackHolder;

public class SleepAmbientSoundFragment extends Fragment {
    public static final int[] ambientButtonIds = {2131362450, 2131362449, 2131362386, 2131362418, 2131362384, 2131362445, 2131362423, 2131362378};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sleep_ambient_sound, container, false);
        View button = root.findViewById(R.id.noise_button);
        // The click wiring below dereferences noise_button without this check, so the layout has
        // to contain it anyway.
        if (button != null) {
            button.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(button, root, 1));
        }
        root.findViewById(R.id.noise_button).setOnClickListener(new SoundSelectClickListener(this, 0));
        root.findViewById(R.id.rain_button).setOnClickListener(new SoundSelectClickListener(this, 1));
        root.findViewById(R.id.ocean_button).setOnClickListener(new SoundSelectClickListener(this, 2));
        root.findViewById(R.id.campfire_button).setOnClickListener(new SoundSelectClickListener(this, 3));
        root.findViewById(R.id.river_button).setOnClickListener(new SoundSelectClickListener(this, 4));
        root.findViewById(R.id.cicadas_button).setOnClickListener(new SoundSelectClickListener(this, 5));
        root.findViewById(R.id.wind_button).setOnClickListener(new SoundSelectClickListener(this, 6));
        root.findViewById(R.id.bird_button).setOnClickListener(new SoundSelectClickListener(this, 7));
        return root;
    }

    public final void openPlayer(String soundType) {
        // Without a default device the user has to pick one first
        if (CallbackHolder.callbackFactory.getSelectedDevice() == -1) {
            Intent intent = new Intent(requireContext(), (Class<?>) SelectDefaultDeviceActivity.class);
            // Both branches pass the same "sound_type" extra; only the target class differs.
            intent.putExtra("sound_type", soundType);
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(requireContext(), (Class<?>) AmbientSoundPlayActivity.class);
            intent2.putExtra("sound_type", soundType);
            startActivity(intent2);
        }
    }
}
