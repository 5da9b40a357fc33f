/*
 * Builds the second placement guide page with the same flow as the first. Required views are
 * looked up in order and bound, then the content area, guide image and two labels are sized and
 * placed from the screen width. Here the content container gets both a forced width and a height
 * at a 394:360 ratio. In calibration mode the title is swapped, and the action button gets a
 * listener holding this fragment.
 */
package com.smarthome.provisioning.placement;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.google.chip.chiptool.CHIPToolActivity;
import com.welvetra.sleepal.android.databinding.FragmentPlacementGuide2Binding;
import com.welvetra.view.CustomTextView;

/**
 * 安装位置引导 - 步骤2
 */
public class PlacementGuide2Fragment extends BasePlacementFragment {
    /**
     * Null before onCreateView and after onDestroyView; public, so other classes can reach the
     * bound views.
     */
    public FragmentPlacementGuide2Binding binding;

    @Override
    public final int getStep() {
        // Fixed step number for this page, reported through the base class's getStep.
        return 2;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment machinery attaches the returned view.
        View view = inflater.inflate(2131558565, container, false);
        // 依次查找必需的子视图，缺失时报告对应的资源名
        int missingId = 2131361974;
        // Each missingId assignment precedes its lookup, so the thrown message names the first
        // required view that is absent.
        CustomTextView actionButton = (CustomTextView) d_2.e(2131361974, view);
        if (actionButton != null) {
            missingId = 2131362139;
            RelativeLayout contentLayout = (RelativeLayout) d_2.e(2131362139, view);
            if (contentLayout != null) {
                missingId = 2131362292;
                // Presence check only; this LinearLayout is not kept in the binding.
                if ((LinearLayout) d_2.e(2131362292, view) != null) {
                    missingId = 2131362395;
                    ImageView guideImage = (ImageView) d_2.e(2131362395, view);
                    if (guideImage != null) {
                        missingId = 2131363334;
                        CustomTextView upperLabel = (CustomTextView) d_2.e(2131363334, view);
                        if (upperLabel != null) {
                            missingId = 2131363336;
                            CustomTextView lowerLabel = (CustomTextView) d_2.e(2131363336, view);
                            if (lowerLabel != null) {
                                missingId = 2131363352;
                                CustomTextView titleText = (CustomTextView) d_2.e(2131363352, view);
                                if (titleText != null) {
                                    // Fails with ClassCastException if the layout root is not a
                                    // RelativeLayout.
                                    RelativeLayout root = (RelativeLayout) view;
                                    // Argument order follows this binding's constructor, which
                                    // takes upperLabel before lowerLabel, the reverse of page 1's
                                    // call.
                                    binding = new FragmentPlacementGuide2Binding(guideImage, root,
                                            contentLayout, actionButton, upperLabel, lowerLabel, titleText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name of the missing ID for the message, and
        // throws NotFoundException for an unknown ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Lets the old view tree be collected; later access to binding throws
        // NullPointerException.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 校准场景下替换标题文本
        Activity activity = getActivity();
        // Only a CHIPToolActivity host in calibration mode changes the title.
        if (activity instanceof CHIPToolActivity && ((CHIPToolActivity) activity).isFromCalibration()) {
            binding.titleText.setText(2131952443);
        }

        // 设置组件尺寸（适配不同屏幕宽度）
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int Wi = dm.widthPixels;
        int StandardWi = e.b(360.0F);
        // 394:360 makes the area taller than it is wide: a 1080-pixel screen gives 394 * 1080 /
        // 360 = 1182.
        int Hg = 394 * Wi / 360;

        // 内容容器尺寸
        ViewGroup.LayoutParams param = binding.contentLayout.getLayoutParams();
        // Unlike page 1, the width is also forced to the full screen width.
        param.width = Wi;
        param.height = Hg;
        binding.contentLayout.setLayoutParams(param);

        // 引导图
        param = binding.guideImage.getLayoutParams();
        param.width = Wi;
        param.height = Hg;
        binding.guideImage.setLayoutParams(param);

        // The offset scales with Wi / StandardWi, so at Wi equal to StandardWi the margin is
        // e.c(113) unchanged.
        int Le = e.c(113) * Wi / StandardWi;
        int To = e.c(81) * Wi / StandardWi;
        RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) binding.upperLabel.getLayoutParams();
        pa.leftMargin = Le;
        pa.topMargin = To;
        binding.upperLabel.setLayoutParams(pa);

        // The left offset differs from the upper label's (108 against 113), so the two labels are
        // not aligned.
        Le = e.c(108) * Wi / StandardWi;
        To = e.c(259) * Wi / StandardWi;
        pa = (RelativeLayout.LayoutParams) binding.lowerLabel.getLayoutParams();
        pa.leftMargin = Le;
        pa.topMargin = To;
        binding.lowerLabel.setLayoutParams(pa);

        // 按钮点击监听
        binding.actionButton.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 19));
    }
}
