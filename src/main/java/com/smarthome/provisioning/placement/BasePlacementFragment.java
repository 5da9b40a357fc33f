package com.smarthome.provisioning.placement;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvetra.sleepal.android.R;

import app.sleep.TextHelper;
import adapters.LightSleepBackPressedCallback;

/**
 * Base class for all placement guide Fragments.
 * Handles step persistence and back gesture interception.
 */
public abstract class BasePlacementFragment extends Fragment {

    /**
     * Each subclass returns its corresponding step number.
     */
    public abstract int getStep();

    /**
     * One callback per fragment. It is registered in onViewCreated and removed in onDestroyView,
     * so it only intercepts back while this fragment's view exists.
     */
    public final LightSleepBackPressedCallback backCallback =
            new LightSleepBackPressedCallback(this, 6);

    /**
     * Show a step fragment in the calibration container, optionally adding
     * the transaction to the back stack.
     */
    public final void showStep(Fragment fragment, boolean addToBackStack) {
        FragmentManager fm = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = TextHelper.wrapFragmentManager(fm, fm);
        transaction.replace(R.id.calibration_container, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Persist current step as "current_step" preference.
     */
    public final void saveStep(int step) {
        // Stores the step and the time of the write in the "placement_guide" preferences. apply()
        // writes to disk later, but reads in this process see the new values at once.
        requireActivity()
                .getSharedPreferences("placement_guide", Context.MODE_PRIVATE)
                .edit()
                .putInt("current_step", step)
                .putLong("last_update_time", System.currentTimeMillis())
                .apply();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backCallback.remove();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), backCallback);
        // Subclasses that override onViewCreated must call super, or the step is neither saved nor
        // is back intercepted.
        saveStep(getStep());
    }

    /**
     * Get code from Bundle.
     */
    public final long getCode() {
        BaseBundle args = getArguments();
        // Returns -1 when there are no arguments or no "code" entry.
        return args != null ? args.getLong("code", -1) : -1;
    }
}
