/*
 * Inflates the guide screen and runs two endlessly repeating linear 0-to-1 animators: a 6 s wave
 * cycle stored in the CircleWaveView's own waveAnimator field, and a 2 s pulse cycle held by the
 * fragment. onViewCreated binds the views before starting either animator. onDestroyView cancels
 * both and clears their references, so a later view gets fresh ones. setGuideText can be called at
 * any time, because its null checks make it do nothing to a text view until that view is bound.
 */
package com.smarthome.fensafen;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.view.e1_2;
import androidx.fragment.app.Fragment;

import com.welvetra.recall.android.view.CircleWaveView;

import app.ui.RefreshAnimationListener;

public class GuideFragment extends Fragment {
   public CircleWaveView waveView;
   public TextView titleText;
   public TextView subtitleText;
   public ValueAnimator pulseAnimator;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_guide_screen, container, false);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Stop wave animation
      if (waveView != null) {
         // The wave animator belongs to the wave view, so it is read from there, and after
         // cancelling it is nulled on the view itself.
         ValueAnimator waveAnimator = waveView.waveAnimator;
         if (waveAnimator != null) {
            waveAnimator.cancel();
            waveView.waveAnimator = null;
         }
      }
      // Stop pulse animation
      if (pulseAnimator != null) {
         pulseAnimator.cancel();
         pulseAnimator = null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Initialize views
      waveView = view.findViewById(R.id.waveView);
      titleText = view.findViewById(R.id.title_text);
      subtitleText = view.findViewById(R.id.subtitle_text);

      // Start wave animation unless it is already running
      ValueAnimator waveAnimator = waveView.waveAnimator;
      // A wave animator that is already running on this view is kept rather than replaced, so its
      // cycle does not restart.
      if (waveAnimator == null || !waveAnimator.isRunning()) {
         waveView.waveAnimator = ValueAnimator.ofFloat(0f, 1f);
         waveView.waveAnimator.setDuration(6000);
         waveView.waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
         waveView.waveAnimator.setRepeatMode(ValueAnimator.RESTART);
         waveView.waveAnimator.setInterpolator(new LinearInterpolator());
         waveView.waveAnimator.addUpdateListener(new RefreshAnimationListener(0, waveView));
         waveView.waveAnimator.start();
      }

      // Start pulse animation
      startPulseAnimation();
   }

   private void startPulseAnimation() {
      // This is called once per view creation, and onDestroyView cancels whatever animator this
      // field holds at that point.
      pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
      pulseAnimator.setDuration(2000); // 2 seconds per cycle
      pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
      pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
      pulseAnimator.setInterpolator(new LinearInterpolator());
      pulseAnimator.addUpdateListener(new e1_2(this, 3));
      pulseAnimator.start();
   }
   public final void setGuideText(String title, String subtitle) {
      if (titleText != null) {
         titleText.setText(title);
      }
      if (subtitleText != null) {
         // subtitle must be non-null. An empty string hides the subtitle view instead of showing
         // blank text, while the title is always set as given.
         if (!subtitle.isEmpty()) {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(View.VISIBLE);
         } else {
            subtitleText.setVisibility(View.GONE);
         }
      }
   }
}
