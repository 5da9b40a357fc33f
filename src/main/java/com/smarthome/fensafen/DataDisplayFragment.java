package com.smarthome.fensafen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.d_2;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e;

import fensafen.flow.AnimatorEndListener;
import fensafen.flow.DataDisplayTask;
import fensafen.flow.SleepStage;

/**
 * Shows heart rate and respiration values in a layout chosen by SleepStage. Mode changes that
 * arrive before the view exists are held in pendingMode and applied from onViewCreated.
 * animationSet holds the looping two-view motion and pulseSet holds the single-view pulse;
 * stopAnimations cancels both.
 */
public class DataDisplayFragment extends Fragment {

    public ImageView statusIcon;
    public TextView unitText;
    public TextView respirationText;
    public TextView heartRateText;
    public android.view.View primaryView;
    public android.view.View secondaryView;
    /**
     * Zero or below counts as no reading in updateRespirationText and updateHeartRateText.
     */
    public int respirationValue = 0;
    public int heartRateValue = 0;
    public RelativeLayout contentLayout;
    public android.view.View sleepPostureView;
    /**
     * False until onViewCreated binds the views, and false again from onDestroyView on. While it
     * is false, setMode only records the requested mode.
     */
    public boolean viewsReady = false;
    public SleepStage pendingMode = null;
    public SleepStage currentMode = null;
    public AnimatorSet animationSet;

    // Fades the view in while scaling it up from 0.85
    public static void fadeIn(View view, Runnable callback) {
        // A null view returns before the listener is attached, so the callback never runs in that
        // case.
        if (view == null) return;

        // Starting values are applied at once, so the view is already hidden and shrunk before the
        // first animation frame.
        view.setAlpha(0f);
        view.setScaleX(0.85f);
        view.setScaleY(0.85f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.85f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.85f, 1f)
        );
        set.setDuration(400);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new d_2(callback, 5));
        set.start();
    }

    /**
     * Reads currentMode, so it must run after setMode has stored the new mode. Does nothing until
     * the text view is bound.
     */
    public final void updateRespirationText() {
        if (respirationText == null) return;
        
        // Show "Detecting..." when in RESPIRATION mode and no data
        if (currentMode == SleepStage.RESPIRATION && respirationValue <= 0) {
            respirationText.setText(R.string.sleepreport_heart_rate_detecting);
            respirationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            respirationText.setTypeface(null, Typeface.NORMAL);
        } else {
            // Show actual data (or "--" if no data in other modes)
            respirationText.setText(respirationValue > 0 ? String.valueOf(respirationValue) : "--");
            respirationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
            respirationText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Reads currentMode, so it must run after setMode has stored the new mode. Does nothing until
     * the text view is bound.
     */
    public final void updateHeartRateText() {
        if (heartRateText == null) return;
        
        // Show "Detecting..." when in HEART_RATE mode and no data
        if (currentMode == SleepStage.HEART_RATE && heartRateValue <= 0) {
            heartRateText.setText(R.string.sleepreport_heart_rate_detecting);
            heartRateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            heartRateText.setTypeface(null, Typeface.NORMAL);
        } else {
            // Show actual data (or "--" if no data in other modes)
            heartRateText.setText(heartRateValue > 0 ? String.valueOf(heartRateValue) : "--");
            heartRateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100);
            heartRateText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Once viewsReady is true, mode must not be null, because a switch on a null enum throws
     * NullPointerException. Before that, a null just clears any pending mode, since onViewCreated
     * applies only a non-null one. A second call before the views exist replaces the first.
     */
    public final void setMode(SleepStage mode) {
        // If views aren't ready yet, store the mode and apply it later
        if (!viewsReady) {
            pendingMode = mode;
            return;
        }
        
        // Stored before the branches so the update*Text calls below see the new mode.
        currentMode = mode;
        
        switch (mode) {
            case SLEEP_POSTURE:
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.GONE);
                }
                sleepPostureView.setVisibility(View.VISIBLE);
                // Posture mode starts no animation, so nothing keeps running on the hidden vital
                // views.
                stopAnimations();
                break;
            case RESPIRATION:
                showContentLayout();
                // Stop any existing animations before starting new ones
                stopAnimations();
                
                // Show only respiration view
                primaryView.setVisibility(View.GONE);
                secondaryView.setVisibility(View.VISIBLE);
                
                // Ensure secondary view is centered in the parent container
                // Update LayoutParams to center vertically and horizontally
                if (secondaryView != null) {
                    // The params are changed in place and then set again so the parent re-measures
                    // with the new rules.
                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams) secondaryView.getLayoutParams();
                    // Remove rightOf and add centerInParent
                    params.addRule(RelativeLayout.RIGHT_OF, 0); // Remove rightOf
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);    // Center vertically and horizontally
                    params.leftMargin = 0;
                    secondaryView.setLayoutParams(params);
                }
                
                // Update text based on current state
                updateRespirationText();
                
                // fadeIn first resets alpha to 0 and scale to 0.85, so the entrance replays even
                // if the view was already visible.
                fadeIn(secondaryView, new DataDisplayTask(this, 0));
                break;

            case HEART_RATE:
                showContentLayout();
                // Stop any existing animations before starting new ones
                stopAnimations();
                
                // Show only primary view
                primaryView.setVisibility(View.VISIBLE);
                secondaryView.setVisibility(View.GONE);

                // Ensure primary view is centered in the parent container
                // Update LayoutParams to center vertically and horizontally
                if (primaryView != null) {
                    // CENTER_VERTICAL and CENTER_HORIZONTAL left over from VITAL_COMBINED are not
                    // removed here. CENTER_IN_PARENT is added alongside them.
                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams) primaryView.getLayoutParams();
                    // Add centerInParent to center both horizontally and vertically
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    params.setMarginEnd(0);
                    primaryView.setLayoutParams(params);
                }
                
                // Update text based on current state
                updateHeartRateText();
                
                fadeIn(primaryView, new DataDisplayTask(this, 1));
                break;

            case VITAL_COMBINED:
                showContentLayout();
                // Stop any existing animations before starting new ones
                stopAnimations();
                
                // Show both views
                primaryView.setVisibility(View.VISIBLE);
                secondaryView.setVisibility(View.VISIBLE);
                
                // Position respiration view on the right of heart rate view (centered vertically)
                if (primaryView != null && secondaryView != null) {
                    RelativeLayout.LayoutParams heartRateParams =
                            (RelativeLayout.LayoutParams) primaryView.getLayoutParams();
                    // Remove centerInParent and align vertically center, center horizontally
                    heartRateParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0); // Remove centerInParent
                    // Together these two rules center the view the way the removed
                    // CENTER_IN_PARENT did.
                    heartRateParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    heartRateParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    heartRateParams.setMarginEnd(0);
                    primaryView.setLayoutParams(heartRateParams);


                    RelativeLayout.LayoutParams respirationParams =
                            (RelativeLayout.LayoutParams) secondaryView.getLayoutParams();
                    // Remove centerInParent and align to right of heart rate view, centered vertically
                    respirationParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0); // Remove centerInParent
                    respirationParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The anchor must be primaryView's id, because onViewCreated binds primaryView
                    // from R.id.heartRateView. RIGHT_OF only resolves against a sibling in the
                    // same RelativeLayout.
                    respirationParams.addRule(RelativeLayout.RIGHT_OF, R.id.heartRateView); // Align to right of heart rate view
                    respirationParams.leftMargin = e.c(-30); // Negative margin to move respiration view closer

                    secondaryView.setLayoutParams(respirationParams);
                    
                }
                
                // Update text based on current state
                updateHeartRateText();
                // Both texts are refreshed because both views are shown. Neither shows the
                // detecting text, since currentMode matches neither single-view mode.
                updateRespirationText();
                
                // Simultaneous fade-in animation for heart rate field (primaryView) and respiration field (secondaryView)
                if (primaryView != null && secondaryView != null) {
                    // Set initial state: fully transparent and slightly scaled down (0.85)
                    primaryView.setAlpha(0f);
                    primaryView.setScaleX(0.85f);
                    primaryView.setScaleY(0.85f);
                    secondaryView.setAlpha(0f);
                    secondaryView.setScaleX(0.85f);
                    secondaryView.setScaleY(0.85f);
                    
                    // Create simultaneous fade-in and scale up animation for both views
                    AnimatorSet set = new AnimatorSet();
                    // One shared set instead of two fadeIn calls, so both fades start and end on
                    // the same frame.
                    set.playTogether(
                        ObjectAnimator.ofFloat(primaryView, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(primaryView, "scaleX", 0.85f, 1f),
                        ObjectAnimator.ofFloat(primaryView, "scaleY", 0.85f, 1f),
                        ObjectAnimator.ofFloat(secondaryView, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(secondaryView, "scaleX", 0.85f, 1f),
                        ObjectAnimator.ofFloat(secondaryView, "scaleY", 0.85f, 1f)
                    );
                    set.setDuration(400);
                    set.setInterpolator(new DecelerateInterpolator());
                    set.addListener(new AnimatorEndListener(this, 1));
                    set.start();
                }
                break;
        }
    }
    
    /**
     * Null-checked because it runs for every non-posture mode. The posture view is hidden whenever
     * the content layout is shown.
     */
    public final void showContentLayout() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        if (sleepPostureView != null) {
            sleepPostureView.setVisibility(View.GONE);
        }
    }

    /**
     * Loops the two views in opposite phase. As one grows from 0.95 to 1.05 the other shrinks,
     * both drift 12 px left, and they swap a 20 px vertical offset. One cycle takes 3500 + 1000 +
     * 3500 = 8000 ms. Nothing starts unless both views are bound.
     */
    public final void startAnimations() {
        if (primaryView == null || secondaryView == null) return;

        // Wait for views to be laid out (need height for margin calculations)
        if (primaryView.getHeight() == 0 || secondaryView.getHeight() == 0) {
            // Not laid out yet: post to the view's message queue
            primaryView.post(new DataDisplayTask(this, 2));
            // Returning here skips resetViewTransforms, so any loop already running is left
            // untouched.
            return;
        }

        // Reset to normal state before starting animation
        resetViewTransforms();

        // resetViewTransforms above cancels any earlier loop, so two sets never drive the same
        // properties at once.
        final float MOVE_SCALE_PERCENT = 0.05f; // 5% scale

        // Calculate scale amounts based on view height
        float primaryScaleAmount = primaryView.getHeight() * MOVE_SCALE_PERCENT;
        float secondaryScaleAmount = secondaryView.getHeight() * MOVE_SCALE_PERCENT;

        // Calculate margin compensation to keep anchor point fixed
        // Formula: margin_compensation = -actualScaleAmount / 2
        float primaryMarginCompensation = -primaryScaleAmount / 2f;
        // For a 200 px tall view: 200 × 0.05 = 10 px, giving a compensation of -5 px. Primary
        // translationY then runs -5 → -25, holds at -25, and returns to -5.
        float secondaryMarginCompensation = -secondaryScaleAmount / 2f;

        // Set initial states (first view: scale 0.95 = -5%, translationY = -5% * height / 2)
        // Second view: scale 1.05 = +5%, translationY = -20 - 5% * height / 2
        primaryView.setScaleX(0.95f);
        primaryView.setScaleY(0.95f);
        primaryView.setTranslationX(0f); // Initialize X position
        // These match phase 1's start values, so the loop begins without a jump. Translations are
        // raw pixels, not dp, so the 12 and 20 px shifts look smaller on denser screens.
        primaryView.setTranslationY(primaryMarginCompensation);
        secondaryView.setScaleX(1.05f);
        secondaryView.setScaleY(1.05f);
        secondaryView.setTranslationX(0f); // Initialize X position
        // The mirror of the primary: 20 px higher and at 1.05.
        secondaryView.setTranslationY(-20 + secondaryMarginCompensation);

        // Phase 1: first view scales from 0.95 to 1.05 (second view: 1.05 to 0.95)
        // Simultaneously: translationX moves to -12f (left shift), translationY shifts by 20
        ObjectAnimator primaryScaleX1 = ObjectAnimator.ofFloat(primaryView, "scaleX", 0.95f, 1.05f);
        ObjectAnimator primaryScaleY1 = ObjectAnimator.ofFloat(primaryView, "scaleY", 0.95f, 1.05f);
        ObjectAnimator primaryTransX1 = ObjectAnimator.ofFloat(primaryView, "translationX", 0f, -12f); // Move left by 12
        ObjectAnimator primaryTransY1 = ObjectAnimator.ofFloat(primaryView, "translationY",
                primaryMarginCompensation, -20f + primaryMarginCompensation);

        ObjectAnimator secondaryScaleX1 = ObjectAnimator.ofFloat(secondaryView, "scaleX", 1.05f, 0.95f);
        ObjectAnimator secondaryScaleY1 = ObjectAnimator.ofFloat(secondaryView, "scaleY", 1.05f, 0.95f);
        ObjectAnimator secondaryTransX1 = ObjectAnimator.ofFloat(secondaryView, "translationX", 0f, -12f); // Move left by 12
        ObjectAnimator secondaryTransY1 = ObjectAnimator.ofFloat(secondaryView, "translationY",
                -20 + secondaryMarginCompensation, secondaryMarginCompensation);

        AnimatorSet phase1 = new AnimatorSet();
        phase1.playTogether(primaryScaleX1, primaryScaleY1, primaryTransX1, primaryTransY1,
                secondaryScaleX1, secondaryScaleY1, secondaryTransX1, secondaryTransY1);
        phase1.setDuration(3500); // 3.5s towards the shifted position
        phase1.setInterpolator(new DecelerateInterpolator());

        // Phase 2: Hold at the shifted position (first view: 1.05, second view: 0.95)
        // Keep all values constant (no animation, just pause, including translationX)
        ObjectAnimator primaryScaleX2 = ObjectAnimator.ofFloat(primaryView, "scaleX", 1.05f, 1.05f);
        ObjectAnimator primaryScaleY2 = ObjectAnimator.ofFloat(primaryView, "scaleY", 1.05f, 1.05f);
        ObjectAnimator primaryTransX2 = ObjectAnimator.ofFloat(primaryView, "translationX", -12f, -12f); // Keep at -12f
        ObjectAnimator primaryTransY2 = ObjectAnimator.ofFloat(primaryView, "translationY",
                -20 + primaryMarginCompensation, -20 + primaryMarginCompensation);

        ObjectAnimator secondaryScaleX2 = ObjectAnimator.ofFloat(secondaryView, "scaleX", 0.95f, 0.95f);
        ObjectAnimator secondaryScaleY2 = ObjectAnimator.ofFloat(secondaryView, "scaleY", 0.95f, 0.95f);
        ObjectAnimator secondaryTransX2 = ObjectAnimator.ofFloat(secondaryView, "translationX", -12f, -12f); // Keep at -12f
        ObjectAnimator secondaryTransY2 = ObjectAnimator.ofFloat(secondaryView, "translationY",
                secondaryMarginCompensation, secondaryMarginCompensation);

        // The phase 2 animators have equal start and end values. They only fill 1000 ms of the
        // sequence and hold the properties steady.
        AnimatorSet phase2 = new AnimatorSet();
        phase2.playTogether(primaryScaleX2, primaryScaleY2, primaryTransX2, primaryTransY2,
                secondaryScaleX2, secondaryScaleY2, secondaryTransX2, secondaryTransY2);
        phase2.setDuration(1000); // 1s pause
        phase2.setInterpolator(new LinearInterpolator());

        // Phase 3: Return to the original position (first view: 1.05 to 0.95, second view: 0.95 to 1.05)
        // Simultaneously: translationX returns from -12f to 0f (center), translationY returns with margin adjustments
        ObjectAnimator primaryScaleX3 = ObjectAnimator.ofFloat(primaryView, "scaleX", 1.05f, 0.95f);
        ObjectAnimator primaryScaleY3 = ObjectAnimator.ofFloat(primaryView, "scaleY", 1.05f, 0.95f);
        ObjectAnimator primaryTransX3 = ObjectAnimator.ofFloat(primaryView, "translationX", -12f, 0f); // Return to center
        ObjectAnimator primaryTransY3 = ObjectAnimator.ofFloat(primaryView, "translationY",
                -20 + primaryMarginCompensation, primaryMarginCompensation);

        ObjectAnimator secondaryScaleX3 = ObjectAnimator.ofFloat(secondaryView, "scaleX", 0.95f, 1.05f);
        ObjectAnimator secondaryScaleY3 = ObjectAnimator.ofFloat(secondaryView, "scaleY", 0.95f, 1.05f);
        ObjectAnimator secondaryTransX3 = ObjectAnimator.ofFloat(secondaryView, "translationX", -12f, 0f); // Return to center
        ObjectAnimator secondaryTransY3 = ObjectAnimator.ofFloat(secondaryView, "translationY",
                secondaryMarginCompensation, -20 + secondaryMarginCompensation);

        // Phase 3 ends on phase 1's start values, so starting the sequence again continues without
        // a jump.
        AnimatorSet phase3 = new AnimatorSet();
        phase3.playTogether(primaryScaleX3, primaryScaleY3, primaryTransX3, primaryTransY3,
                secondaryScaleX3, secondaryScaleY3, secondaryTransX3, secondaryTransY3);
        phase3.setDuration(3500); // 3.5s return
        phase3.setInterpolator(new DecelerateInterpolator());

        // Play phases sequentially: phase1 -> phase2 -> phase3
        animationSet = new AnimatorSet();
        // resetViewTransforms cancels through this field, so it must be assigned before start.
        animationSet.playSequentially(phase1, phase2, phase3);
        
        animationSet.addListener(new AnimatorEndListener(this, 2));
        
        animationSet.start();
    }

    /**
     * Scales one view 1.0 → 1.06, holds, then returns to 1.0, over 8000 ms. Only one pulse runs at
     * a time: a new call cancels the previous set even if it targeted another view. A null view
     * leaves any running pulse alone.
     */
    public final void pulseView(android.view.View view) {
        if (view == null) return;

        // Cancel previous pulse if running
        if (pulseSet != null) {
            pulseSet.cancel();
            pulseSet = null;
        }

        // Phase 1: Grow from 1.0 to 1.06 (decelerating, 3500ms)
        AnimatorSet phase1 = new AnimatorSet();
        phase1.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.06f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.06f)
        );
        phase1.setDuration(3500);
        phase1.setInterpolator(new DecelerateInterpolator());

        // Phase 2: Hold at 1.06 (linear, 1000ms)
        AnimatorSet phase2 = new AnimatorSet();
        phase2.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.06f, 1.06f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.06f, 1.06f)
        );
        phase2.setDuration(1000);
        phase2.setInterpolator(new LinearInterpolator());

        // Phase 3: Shrink from 1.06 back to 1.0 (decelerating, 3500ms)
        AnimatorSet phase3 = new AnimatorSet();
        phase3.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.06f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.06f, 1.0f)
        );
        phase3.setDuration(3500);
        phase3.setInterpolator(new DecelerateInterpolator());

        // Play phases sequentially: phase1 -> phase2 -> phase3
        pulseSet = new AnimatorSet();
        pulseSet.playSequentially(phase1, phase2, phase3);
        
        pulseSet.addListener(new AnimatorEndListener(this, 0));

        pulseSet.start();
    }

    public AnimatorSet pulseSet;

    /**
     * The loop is cancelled and the views reset before the pulse stops. Cancelling pulseSet leaves
     * the pulsed view at whatever scale it had reached.
     */
    public final void stopAnimations() {
        // Cancel the main animation and reset transforms, then stop the pulse
        resetViewTransforms();
        
        // Stop breathing animation
        if (pulseSet != null) {
            pulseSet.cancel();
            pulseSet = null;
        }
    }
    
    /**
     * Acts only while animationSet is non-null, so transforms left by fadeIn or a pulse are not
     * touched. A view with zero height is skipped and keeps its current transforms.
     */
    public final void resetViewTransforms() {
        // Cancel animations and reset all transforms to default state
        if (animationSet != null) {
            animationSet.cancel();
            animationSet = null;

            if (primaryView != null && primaryView.getHeight() > 0) {
                float primaryHeight = primaryView.getHeight();
                // Reset scales
                primaryView.setScaleX(1.0f);
                primaryView.setScaleY(1.0f);
                // Reset X position
                primaryView.setTranslationX(0f);
                // Reset Y position
                primaryView.setTranslationY(0f);
            }

            if (secondaryView != null && secondaryView.getHeight() > 0) {
                // Reset scales
                secondaryView.setScaleX(1.0f);
                secondaryView.setScaleY(1.0f);
                // Reset X position
                secondaryView.setTranslationX(0f);
                // Reset Y position
                secondaryView.setTranslationY(0f);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_display, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind views
        primaryView = view.findViewById(R.id.heartRateView);
        secondaryView = view.findViewById(R.id.respirationView);
        
        contentLayout = view.findViewById(R.id.content_layout);
        sleepPostureView = view.findViewById(R.id.sleep_posture_view);
        heartRateText = view.findViewById(R.id.heart_rate_wtv);
        respirationText = view.findViewById(R.id.respiration_wtv);

         statusIcon = view.findViewById(R.id.statusIcon);
         unitText = view.findViewById(R.id.respUnit);


        // Mark views as ready and apply pending mode if any
        viewsReady = true;
        // viewsReady is set first; otherwise setMode would store the mode again instead of
        // applying it.
        if (pendingMode != null) {
            setMode(pendingMode);
            // Cleared after use. A mode requested after onDestroyView sets it again.
            pendingMode = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super.onDestroyView so setMode calls from here on wait for the next
        // onViewCreated. The view fields keep their old references, which stopAnimations below
        // still uses.
        viewsReady = false;
        super.onDestroyView();
        // Stop animations when fragment view is destroyed
        stopAnimations();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled. Becoming visible again restarts no animation here.
        if (hidden) {
            // Stop animations when fragment is hidden
            stopAnimations();
        }
    }
}
