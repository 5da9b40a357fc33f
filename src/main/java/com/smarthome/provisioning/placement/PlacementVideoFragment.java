/*
 * Builds the video step of the placement guide, reported as step 7. It binds its views and
 * replaces the title in calibration mode. It then starts a background thread running a
 * TaskRunnable for this fragment and attaches listeners to the video area and the action button.
 * Unlike the guide pages, it does no sizing from the screen width.
 */
package com.smarthome.provisioning.placement;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.chip.chiptool.CHIPToolActivity;
import com.welvetra.sleepal.android.databinding.FragmentPlacementVideoBinding;
import com.welvetra.view.CustomTextView;

import app.calibration.VideoClickListener;
import app.tasks.TaskRunnable;

/**
 * 安装位置引导 - 视频页
 */
public class PlacementVideoFragment extends BasePlacementFragment {
    /**
     * Null outside the onCreateView to onDestroyView window; public, so other classes can reach
     * the bound views.
     */
    public FragmentPlacementVideoBinding binding;

    @Override
    public final int getStep() {
        // Step 7, while the guide pages use 1 to 4.
        return 7;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the returned view is attached by the fragment machinery.
        View view = inflater.inflate(2131558568, container, false);
        // 依次查找必需的子视图，缺失时报告对应的资源名
        int missingId = 2131361974;
        // missingId tracks the ID being checked, so the exception names the first absent view.
        CustomTextView actionButton = (CustomTextView) d_2.e(2131361974, view);
        if (actionButton != null) {
            missingId = 2131362046;
            RCRelativeLayout videoLayout = (RCRelativeLayout) d_2.e(2131362046, view);
            if (videoLayout != null) {
                missingId = 2131362292;
                // Presence-only check; this LinearLayout is not bound.
                if ((LinearLayout) d_2.e(2131362292, view) != null) {
                    missingId = 2131362391;
                    ImageView coverImage = (ImageView) d_2.e(2131362391, view);
                    if (coverImage != null) {
                        missingId = 2131362419;
                        // Another presence-only check; this ImageView is required but not kept in
                        // the binding.
                        if ((ImageView) d_2.e(2131362419, view) != null) {
                            missingId = 2131363145;
                            CustomTextView hintText = (CustomTextView) d_2.e(2131363145, view);
                            if (hintText != null) {
                                missingId = 2131363352;
                                CustomTextView titleText = (CustomTextView) d_2.e(2131363352, view);
                                if (titleText != null) {
                                    // The layout root must be a RelativeLayout or this cast throws
                                    // ClassCastException.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new FragmentPlacementVideoBinding(root, actionButton,
                                            videoLayout, coverImage, hintText, titleText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing ID into a readable name, and throws NotFoundException
        // itself if the ID is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding does not stop the thread started in onViewCreated, so any work that
        // thread does on the views must tolerate binding being null.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 校准场景下替换标题文本
        Activity activity = getActivity();
        if (activity instanceof CHIPToolActivity && ((CHIPToolActivity) activity).isFromCalibration()) {
            binding.titleText.setText(2131952450);
        }

        // 在后台线程中执行任务
        Thread thread = new Thread(new TaskRunnable(this, 10));
        // A new thread starts on every onViewCreated, so returning to this page from the back
        // stack starts another one; the thread is neither kept nor joined.
        thread.start();

        // 点击监听
        binding.videoLayout.setOnClickListener(new VideoClickListener(this, 0));
        // One listener class serves both views, built with 0 for the video area and 1 for the
        // action button.
        binding.actionButton.setOnClickListener(new VideoClickListener(this, 1));
    }
}
