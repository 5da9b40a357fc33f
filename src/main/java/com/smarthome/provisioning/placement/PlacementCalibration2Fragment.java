/*
 * Step 6 of the placement guide: the screen that shows a calibration result. onViewCreated reads
 * the result type, adjustment hints, failure count and calibration id from the arguments, then
 * normalizes them. After that, the type is never null or FAILED, and any result other than success
 * counts as at least one failure. Next it sizes the image area the same way step 5 does and
 * attaches one listener class to all three buttons. Finally, a switch on the result type sets the
 * image, text and buttons: the success and adjustment branches do this directly, and the other
 * paths go through showFailureState and updateButtons, which use failureCount to decide whether
 * the secondary button appears.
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

import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;
import com.google.chip.chiptool.CHIPToolActivity;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentPlacementCalibration2Binding;
import com.welvetra.view.CustomTextView;

import app.calibration.AdjustmentHint;
import app.calibration.CalibrationButtonClickListener;
import app.calibration.CalibrationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class PlacementCalibration2Fragment extends BasePlacementFragment {

    public FragmentPlacementCalibration2Binding binding;
    /**
     * Failure count passed from step 5; it decides in updateButtons whether the secondary button
     * is shown.
     */
    public int failureCount = 0;
    public String calibrationId;
    /**
     * Null until onViewCreated runs; after normalization it holds neither null nor FAILED when the
     * switch reads it.
     */
    public CalibrationStatus resultType;
    /**
     * Stays null unless the argument is an ArrayList; the ADJUSTMENT branch handles null and an
     * empty list the same way.
     */
    public ArrayList<AdjustmentHint> adjustments;

    @Override
    public final int getStep() {
        return 6;
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_placement_calibration_2, container, false);
        // Look up each required child view; report the first one that is missing
        int missingId = 2131361924;
        // This is the same lookup chain as step 5, but with two text buttons and no loading
        // indicator; the first LinearLayout check and the two later layout checks only need those
        // views to exist.
        if ((LinearLayout) d_2.e(2131361924, view) != null) {
            missingId = 2131361943;
            CustomTextView primaryButton = (CustomTextView) d_2.e(2131361943, view);
            if (primaryButton != null) {
                missingId = 2131362007;
                CustomTextView secondaryButton = (CustomTextView) d_2.e(2131362007, view);
                if (secondaryButton != null) {
                    missingId = 2131362139;
                    RelativeLayout imageContainer = (RelativeLayout) d_2.e(2131362139, view);
                    if (imageContainer != null) {
                        missingId = 2131362292;
                        if ((LinearLayout) d_2.e(2131362292, view) != null) {
                            missingId = 2131362388;
                            ImageView backButton = (ImageView) d_2.e(2131362388, view);
                            if (backButton != null) {
                                missingId = 2131362395;
                                ImageView resultImage = (ImageView) d_2.e(2131362395, view);
                                if (resultImage != null) {
                                    missingId = 2131363034;
                                    if ((RelativeLayout) d_2.e(2131363034, view) != null) {
                                        missingId = 2131363170;
                                        CustomTextView resultText = (CustomTextView) d_2.e(2131363170, view);
                                        if (resultText != null) {
                                            RelativeLayout root = (RelativeLayout) view;
                                            this.binding = new FragmentPlacementCalibration2Binding(root,
                                                    primaryButton, secondaryButton, imageContainer, backButton,
                                                    resultImage, resultText);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Methods that touch the views, such as updateButtons and showFailureState, need a
        // non-null binding and must not run after this.
        binding = null;
    }

    /**
     * Returns false for any host other than CHIPToolActivity, including when the fragment is
     * detached and getActivity returns null.
     */
    public final boolean isFromCalibration2() {
        if (getActivity() instanceof CHIPToolActivity) {
            CHIPToolActivity activity = (CHIPToolActivity) getActivity();
            return activity.isFromCalibration();
        }
        return false;
    }

    /**
     * Updates the buttons; after two or more failures a second button is shown.
     */
    public final void updateButtons() {
        // The primary text is reset each time. With failureCount 2 or more, the primary button
        // gets the success background and white 16 sp text, and the secondary button is shown with
        // the card style. With 0 or 1, the primary button keeps the card style at 17 sp and the
        // secondary button is hidden.
        binding.primaryButton.setText(R.string.calibrate_button_text);

        if (failureCount >= 2) {
            binding.primaryButton.setBackgroundResource(R.drawable.calibrate_button_shape_success);
            binding.primaryButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.primaryButton.setTextSize(16);

            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setBackgroundResource(R.drawable.calibrate_card_bg);
            binding.secondaryButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
            binding.secondaryButton.setTextSize(16);
        } else {
            binding.primaryButton.setBackgroundResource(R.drawable.calibrate_card_bg);
            binding.primaryButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
            binding.primaryButton.setTextSize(17);

            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * The NO_PERSON, DEVICE_BUSY and default branches use this, as does ADJUSTMENT when no hints
     * arrive; it sets the failure icon and title and then lets updateButtons set the buttons from
     * failureCount.
     */
    public final void showFailureState() {
        binding.resultImage.setImageResource(R.drawable.icon_only_failure);
        binding.resultText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ab_e_result_failure));
        binding.resultText.setTextColor(0xFFFF8C00); // dark orange
        binding.resultText.setText(R.string.calibration_failure_title);

        updateButtons();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable android.os.Bundle state) {
        super.onViewCreated(view, state);

        android.os.Bundle args = getArguments();
        if (args != null) {
            // The instanceof check covers both a missing key and a value of the wrong type; in
            // either case the field stays null.
            Object resultTypeObj = args.getSerializable("result_type");
            if (resultTypeObj instanceof CalibrationStatus) {
                resultType = (CalibrationStatus) resultTypeObj;
            }

            Object adjustmentsObj = args.getSerializable("adjustments");
            if (adjustmentsObj instanceof ArrayList) {
                adjustments = (ArrayList<AdjustmentHint>) adjustmentsObj;
            }

            String errorMessage = args.getString("error_message");

            // Defaults to 0 when step 5 did not send a count.
            failureCount = args.getInt("failure_count", 0);
            calibrationId = args.getString("calibration_id");
        }

        if (android.text.TextUtils.isEmpty(calibrationId)) {
            calibrationId = java.util.UUID.randomUUID().toString();
        }

        // Missing or FAILED results are shown as NO_PERSON
        if (resultType == null) {
            resultType = CalibrationStatus.NO_PERSON;
        }

        // After these two checks the switch below never gets null; switching on a null enum would
        // throw a NullPointerException.
        if (resultType == CalibrationStatus.FAILED) {
            resultType = CalibrationStatus.NO_PERSON;
        }

        // A non-success result counts as at least one failure
        if (!(resultType == CalibrationStatus.SUCCESS) && failureCount <= 0) {
            failureCount = 1;
        }

        // Image area keeps a 360:396 ratio relative to the screen width
        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        int targetWidth = dm.widthPixels;
        // Same sizing as step 5: a width of 720 px gives 720 * 396 / 360 = 792 px.
        int targetHeight = targetWidth * 396 / 360;

        android.view.ViewGroup.LayoutParams bgParams = binding.imageContainer.getLayoutParams();
        bgParams.height = targetHeight;
        binding.imageContainer.setLayoutParams(bgParams);

        android.view.ViewGroup.LayoutParams imageParams = binding.resultImage.getLayoutParams();
        imageParams.width = targetWidth;
        imageParams.height = targetHeight;
        binding.resultImage.setLayoutParams(imageParams);

        // All three buttons get the same listener class, built from this fragment and a distinct
        // index: 0 for back, 1 for primary and 2 for secondary.
        binding.backButton.setOnClickListener(new CalibrationButtonClickListener(this, 0));

        binding.primaryButton.setOnClickListener(new CalibrationButtonClickListener(this, 1));

        binding.secondaryButton.setOnClickListener(new CalibrationButtonClickListener(this, 2));

        Objects.toString(resultType);
        Objects.toString(adjustments);

        switch (resultType) {
            case SUCCESS:
                // Success clears any tint on the image and hides the secondary button whatever
                // failureCount is, because this branch sets the buttons itself instead of calling
                // updateButtons.
                binding.resultImage.setImageResource(R.drawable.icon_only_success);
                androidx.core.widget.ImageViewCompat.setImageTintList(
                        binding.resultImage, null);
                binding.resultText.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ab_e_result_success));
                binding.resultText.setTextColor(0xFF09DC70);
                binding.resultText.setText(R.string.calibration_success_title);

                binding.secondaryButton.setVisibility(View.GONE);
                binding.primaryButton.setBackgroundResource(R.drawable.calibrate_card_bg);
                binding.primaryButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
                binding.primaryButton.setTextSize(17);
                
                // The primary label depends on the host: calibration_success_button_recalibrate
                // when the host reports isFromCalibration, otherwise calibration_success_ension.
                if (isFromCalibration2()) {
                    binding.primaryButton.setText(R.string.calibration_success_button_recalibrate);
                } else {
                    binding.primaryButton.setText(R.string.calibration_success_ension);
                }
                break;

            case ADJUSTMENT:
                // The orange failure look and the button layout are applied first; the image and
                // the text then depend on how many hints arrived.
                binding.resultText.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ab_e_result_failure));
                binding.resultText.setTextColor(0xFFFF8C00);
                updateButtons();
                androidx.core.widget.ImageViewCompat.setImageTintList(binding.resultImage, null);

                if (adjustments != null && !adjustments.isEmpty()) {
                    // With exactly one hint, its type chooses the icon and its direction chooses
                    // between two strings; any direction other than the one checked for, including
                    // null, takes the second string.
                    if (adjustments.size() == 1) {
                        AdjustmentHint single = adjustments.get(0);

                        String type = single.type;
                        String direction = single.direction;

                        // Each hint must have a non-null type, because switching on a null String
                        // throws a NullPointerException; the multi-hint loops below need the same.
                        switch (type) {
                            case "angle":
                                binding.resultImage.setImageResource(R.drawable.icon_angle);
                                if ("clockwise".equals(direction)) {
                                    binding.resultText.setText(R.string.calibration_msg_angle);
                                } else {
                                    binding.resultText.setText(R.string.calibration_msg_angle1);
                                }
                                break;
                            // Width uses the height strings: closer shows calibration_msg_high and
                            // any other direction shows calibration_msg_high1, so only the icon
                            // tells width and height apart.
                            case "width":
                                binding.resultImage.setImageResource(R.drawable.icon_distance);
                                if ("closer".equals(direction)) {
                                    binding.resultText.setText(R.string.calibration_msg_high);
                                } else {
                                    binding.resultText.setText(R.string.calibration_msg_high1);
                                }
                                break;
                            case "height":
                                binding.resultImage.setImageResource(R.drawable.icon_height);
                                if ("raise".equals(direction)) {
                                    binding.resultText.setText(R.string.calibration_msg_high);
                                } else {
                                    binding.resultText.setText(R.string.calibration_msg_high1);
                                }
                                break;
                            // Types other than angle, width and height fall back to the general
                            // failure text and a fixed drawable.
                            default:
                                binding.resultImage.setImageResource(2131231006);
                                binding.resultText.setText(R.string.calibration_failure);
                                break;
                        }
                    } else {
                        // Several adjustments: pick a combined image and list the hints
                        {
                            // The first pass records only which kinds of hint are present; types
                            // that match no case are ignored.
                            boolean hasHeight = false;
                            boolean hasWidth = false;
                            boolean hasAngle = false;

                            for (AdjustmentHint adjustment : adjustments) {
                                String type = adjustment.type;
                                    
                                switch (type) {
                                    case "height":
                                        hasHeight = true;
                                        break;
                                    case "width":
                                        hasWidth = true;
                                        break;
                                    case "angle":
                                        hasAngle = true;
                                        break;
                                }
                            }

                            // Each pair of kinds has its own combined icon, for example height
                            // plus angle shows icon_angleanddheight. All three kinds, or only one
                            // kind repeated, fall to the same fixed drawable.
                            if (hasHeight && hasWidth && hasAngle) {
                                binding.resultImage.setImageResource(2131231006);
                            } else if (hasHeight && hasWidth) {
                                binding.resultImage.setImageResource(R.drawable.icon_highanddistance);
                            } else if (hasWidth && hasAngle) {
                                binding.resultImage.setImageResource(R.drawable.icon_angleanddistance);
                            } else if (hasHeight && hasAngle) {
                                binding.resultImage.setImageResource(R.drawable.icon_angleanddheight);
                            } else {
                                binding.resultImage.setImageResource(2131231006);

                            }

                            // The second pass reduces directions to four flags. Width closer
                            // shares the raise flag and width farther shares the lower flag, so a
                            // height raise plus a width closer produce a single line, not two.
                            boolean hasRaise = false;
                            boolean hasLower = false;
                            boolean hasClockwise = false;
                            boolean hasCounterclockwise = false;

                            for (AdjustmentHint adjustment : adjustments) {
                                String type = adjustment.type;
                                    
                                switch (type) {
                                    case "height":
                                        if ("raise".equals(adjustment.direction)) {
                                            hasRaise = true;
                                        } else if ("lower".equals(adjustment.direction)) {
                                            hasLower = true;
                                        }
                                        break;
                                    case "width":
                                        if ("closer".equals(adjustment.direction)) {
                                            hasRaise = true;
                                        } else if ("farther".equals(adjustment.direction)) {
                                            hasLower = true;
                                        }
                                        break;
                                    case "angle":
                                        if ("clockwise".equals(adjustment.direction)) {
                                            hasClockwise = true;
                                        } else if ("counterclockwise".equals(adjustment.direction)) {
                                            hasCounterclockwise = true;
                                        }
                                        break;
                                }
                            }

                            // Lines are added in the fixed order raise, lower, clockwise,
                            // counterclockwise, whatever order the hints came in.
                            List<String> displayItems = new ArrayList<>();

                            if (hasRaise) {
                                displayItems.add(getString(R.string.calibration_msg_high));
                            }
                            if (hasLower) {
                                displayItems.add(getString(R.string.calibration_msg_high1));
                            }
                            if (hasClockwise) {
                                displayItems.add(getString(R.string.calibration_msg_angle));
                            }
                            if (hasCounterclockwise) {
                                displayItems.add(getString(R.string.calibration_msg_angle1));
                            }

                            // If no hint has a direction the code expects, nothing is added and
                            // the general failure text is shown.
                            if (displayItems.isEmpty()) {
                                binding.resultText.setText(R.string.calibration_failure);
                            } else if (displayItems.size() == 1) {
                                binding.resultText.setText(displayItems.get(0));
                            } else {
                                // Numbered list, one hint per line
                                StringBuilder sbItems = new StringBuilder();
                                // Numbers start at 1 and a newline is placed before every line
                                // except the first; for example, raise plus counterclockwise gives
                                // "1." with the calibration_msg_high text, then a line break, then
                                // "2." with the calibration_msg_angle1 text.
                                for (int i = 0; i < displayItems.size(); i++) {
                                    if (i > 0) sbItems.append("\n");
                                    sbItems.append(i + 1).append(".").append(displayItems.get(i));
                                }
                                binding.resultText.setText(sbItems.toString());
                            }
                        }
                    }
                } else {
                    // An ADJUSTMENT result with a null or empty hint list is shown like a plain
                    // failure.
                    showFailureState();
                }
                break;

            // DEVICE_BUSY and NO_PERSON fall through to default and share its failure display.
            case DEVICE_BUSY:
            case NO_PERSON:

            default:
                showFailureState();
                break;
        }
    }
}
