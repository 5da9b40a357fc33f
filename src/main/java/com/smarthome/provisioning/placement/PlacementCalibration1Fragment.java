/*
 * Step 5 of the placement guide: a fragment that starts calibration and hands the outcome to the
 * result screen. onCreateView requires every child view to be present and keeps some of them in a
 * binding. onViewCreated reads the failure count and calibration id from the arguments, sizes the
 * image area and attaches the two click listeners. goToResult turns a CalibrationResult into
 * arguments for PlacementCalibration2Fragment, resetting or raising the failure count, and
 * replaces this step with that fragment. onDestroyView stops the poller and clears the binding;
 * setLoadingState switches the action button between its busy and idle looks.
 */
package com.smarthome.provisioning.placement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import error.codes.Analytics;
import app.calibration.AdjustmentHint;
import app.calibration.CalibrationClickListener;
import app.calibration.CalibrationPoller;
import app.calibration.CalibrationResult;
import app.calibration.CalibrationStatus;
import com.bumptech.glide.d_2;
import com.google.chip.chiptool.CHIPToolActivity;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentPlacementCalibration1Binding;
import com.welvetra.view.CustomTextView;

import java.util.ArrayList;
import java.util.UUID;

public class PlacementCalibration1Fragment extends BasePlacementFragment {

    public FragmentPlacementCalibration1Binding binding;
    /**
     * onDestroyView clears this poller's active flag and removes its pending runnable, so no
     * scheduled task outlives the view.
     */
    public final CalibrationPoller debouncer = new CalibrationPoller();
    public boolean hasPendingAction = false;
    /** Set once the device was asked to start calibrating. */
    public boolean calibrationStarted = false;
    public boolean isLoading = false;
    /**
     * Failures carried between steps in the failure_count argument; goToResult sends 0 after a
     * success and this value plus one otherwise.
     */
    public int failureCount = 0;
    /**
     * Passed unchanged to the result screen; when the argument is missing or empty, onViewCreated
     * assigns a random UUID.
     */
    public String calibrationId;

    /**
     * Puts the values into the arguments so they survive recreation; the base class's getCode
     * reads code back and returns -1 when it is absent.
     */
    public static PlacementCalibration1Fragment newInstance(int failureCount, long code, String calibrationId) {
        PlacementCalibration1Fragment f = new PlacementCalibration1Fragment();
        Bundle args = new Bundle(3);
        args.putLong("code", code);
        args.putInt("failure_count", failureCount);
        args.putString("calibration_id", calibrationId);
        f.setArguments(args);
        return f;
    }

    @Override
    public final int getStep() {
        // The base class saves this number as current_step when the view is created; the result
        // screen returns 6.
        return 5;
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_placement_calibration_1, container, false);
        // Look up each required child view; report the first one that is missing
        int missingId = 2131361924;
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // holds that view's ID. Some views are only checked for presence and are not kept in the
        // binding.
        if ((LinearLayout) d_2.e(2131361924, view) != null) {
            missingId = 2131362006;
            LinearLayout actionButton = (LinearLayout) d_2.e(2131362006, view);
            if (actionButton != null) {
                missingId = 2131362139;
                RelativeLayout imageContainer = (RelativeLayout) d_2.e(2131362139, view);
                if (imageContainer != null) {
                    missingId = 2131362292;
                    if ((LinearLayout) d_2.e(2131362292, view) != null) {
                        missingId = 2131362388;
                        ImageView backButton = (ImageView) d_2.e(2131362388, view);
                        if (backButton != null) {
                            missingId = 2131362395;
                            ImageView placementImage = (ImageView) d_2.e(2131362395, view);
                            if (placementImage != null) {
                                missingId = 2131362750;
                                ImageView loadingIndicator = (ImageView) d_2.e(2131362750, view);
                                if (loadingIndicator != null) {
                                    missingId = 2131363034;
                                    if ((RelativeLayout) d_2.e(2131363034, view) != null) {
                                        missingId = 2131363109;
                                        CustomTextView actionText = (CustomTextView) d_2.e(2131363109, view);
                                        if (actionText != null) {
                                            missingId = 2131363170;
                                            if ((CustomTextView) d_2.e(2131363170, view) != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                this.binding = new FragmentPlacementCalibration1Binding(root,
                                                        actionButton, imageContainer, backButton, placementImage,
                                                        loadingIndicator, actionText);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing ID is turned into its resource name so the exception names the view that is
        // missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stop the poller and drop any pending task
        CalibrationPoller poller = this.debouncer;
        poller.active = false;
        // The runnable is taken off the poller's handler before the reference is dropped; once the
        // reference is null it could no longer be removed.
        Runnable pendingTask = poller.pendingRunnable;
        if (pendingTask != null) {
            poller.handler.removeCallbacks(pendingTask);
        }
        poller.pendingRunnable = null;
        // After this, binding is null, and methods that read it, such as setLoadingState, must not
        // be called until the view is created again.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        // Without arguments, failureCount keeps its default of 0 and calibrationId stays null
        // until the UUID fallback below.
        Bundle args = getArguments();
        if (args != null) {
            failureCount = args.getInt("failure_count", 0);
            calibrationId = args.getString("calibration_id");
        }

        if (android.text.TextUtils.isEmpty(calibrationId)) {
            calibrationId = java.util.UUID.randomUUID().toString();
        }

        // Image area keeps a 360:396 ratio relative to the screen width
        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        int targetWidth = dm.widthPixels;
        // The multiplication runs before the integer division, so the ratio is not cut down to 1;
        // for example, a width of 1080 px gives 1080 * 396 / 360 = 1188 px.
        int targetHeight = targetWidth * 396 / 360;

        // The container gets only the new height, while the image gets both width and height so it
        // spans the full screen width.
        android.view.ViewGroup.LayoutParams bgParams = binding.imageContainer.getLayoutParams();
        bgParams.height = targetHeight;
        binding.imageContainer.setLayoutParams(bgParams);

        android.view.ViewGroup.LayoutParams imageParams = binding.placementImage.getLayoutParams();
        imageParams.width = targetWidth;
        imageParams.height = targetHeight;
        binding.placementImage.setLayoutParams(imageParams);

        // Both buttons use the same listener class, built from this fragment and an index: 0 for
        // the back button and 1 for the action button.
        binding.backButton.setOnClickListener(new CalibrationClickListener(this, 0));

        binding.actionButton.setOnClickListener(new CalibrationClickListener(this, 1));
    }

    public static void goToResult(PlacementCalibration1Fragment fragment, CalibrationResult result) {
        // For example, with failureCount 1, a SUCCESS result sends 0 and any other result type
        // sends 2.
        int newFailureCount = (result.type == CalibrationStatus.SUCCESS) ? 0 : fragment.failureCount + 1;
        long code = fragment.getCode();
        String currentUid = fragment.calibrationId;

        Fragment next = new PlacementCalibration2Fragment();
        Bundle args = new Bundle();
        args.putLong("code", code);
        args.putSerializable("result_type", result.type);
        args.putInt("failure_count", newFailureCount);
        args.putString("calibration_id", currentUid);

        // The result screen accepts the adjustments key only if it holds an ArrayList, so the
        // hints are copied into one.
        if (result.adjustments != null) {
            ArrayList<AdjustmentHint> adjustmentsList = new ArrayList<>(result.adjustments);
            args.putSerializable("adjustments", adjustmentsList);
        }
        // Null values are left out of the bundle, so the next screen reads them back as null.
        String errorMessage = result.errorMessage;
        if (errorMessage != null) {
            args.putString("error_message", errorMessage);
        }
        next.setArguments(args);
        // This fragment is replaced in the calibration container, and the transaction is recorded
        // on the back stack.
        fragment.showStep(next, true);
    }

    /**
     * Returns "settings" when the host is a CHIPToolActivity whose isFromCalibration is true; any
     * other host, or a false flag, gives "onboarding".
     */
    public final String getSource() {
        boolean isFromCalibration2 = false;
        if (getActivity() instanceof CHIPToolActivity) {
            CHIPToolActivity activity = (CHIPToolActivity) getActivity();
            isFromCalibration2 = activity.isFromCalibration();
        }
        Analytics analytics = Analytics.INSTANCE;
        
        return isFromCalibration2 ? "settings" : "onboarding";
    }

    /**
     * true shows the indicator, the loading text in a dimmed color and the no-person background,
     * and disables the button so it cannot be pressed again; false restores the idle text, black
     * color, card background and enabled state.
     */
    public final void setLoadingState(boolean loading) {
        if (loading) {
            binding.loadingIndicator.setVisibility(View.VISIBLE);
            binding.actionText.setText(R.string.calibration_loading_Internal);
            binding.actionText.setTextColor(getResources().getColor(R.color.black_38));

            binding.actionButton.setBackgroundResource(R.drawable.calibrate_no_person_card_bg);

            binding.actionButton.setEnabled(false);

        } else {
            binding.loadingIndicator.setVisibility(View.GONE);
            binding.actionText.setText(R.string.calibration_common_tv_no_person);
            binding.actionText.setTextColor(getResources().getColor(android.R.color.black));

            binding.actionButton.setBackgroundResource(R.drawable.calibrate_card_bg);

            binding.actionButton.setEnabled(true);
        }
    }
}
