/*
 * Builds the third placement guide page. It binds its views, then in calibration mode replaces the
 * title and removes the secondary button. It sizes the content area and guide image at a 396:360
 * ratio to screen width, places one marker label on the image and attaches listeners to both
 * buttons. The secondary button's listener is attached even when that button is GONE.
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
import com.welvetra.sleepal.android.databinding.FragmentPlacementGuide3Binding;
import com.welvetra.view.CustomTextView;

import app.calibration.Guide3ButtonClickListener;

/**
 * 安装位置引导 - 步骤3
 */
public class PlacementGuide3Fragment extends BasePlacementFragment {
    /**
     * Null outside the onCreateView to onDestroyView window; holds both buttons so onViewCreated
     * can hide the secondary one.
     */
    public FragmentPlacementGuide3Binding binding;

    @Override
    public final int getStep() {
        // Fixed step number reported through the base class's getStep.
        return 3;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the returned view is attached by the fragment machinery.
        View view = inflater.inflate(2131558566, container, false);
        // 依次查找必需的子视图，缺失时报告对应的资源名
        int missingId = 2131361924;
        // The first lookup is a container that is only checked for presence. If it is absent, the
        // error names it before any button is examined.
        if ((LinearLayout) d_2.e(2131361924, view) != null) {
            missingId = 2131361946;
            CustomTextView actionButton = (CustomTextView) d_2.e(2131361946, view);
            if (actionButton != null) {
                missingId = 2131362004;
                // missingId was updated just above, so a null here reports this button's resource
                // name.
                CustomTextView secondaryButton = (CustomTextView) d_2.e(2131362004, view);
                if (secondaryButton != null) {
                    missingId = 2131362139;
                    RelativeLayout contentLayout = (RelativeLayout) d_2.e(2131362139, view);
                    if (contentLayout != null) {
                        missingId = 2131362292;
                        // A second presence-only container; it is not kept in the binding.
                        if ((LinearLayout) d_2.e(2131362292, view) != null) {
                            missingId = 2131362395;
                            ImageView guideImage = (ImageView) d_2.e(2131362395, view);
                            if (guideImage != null) {
                                missingId = 2131363332;
                                CustomTextView markerLabel = (CustomTextView) d_2.e(2131363332, view);
                                if (markerLabel != null) {
                                    missingId = 2131363352;
                                    CustomTextView titleText = (CustomTextView) d_2.e(2131363352, view);
                                    if (titleText != null) {
                                        // The root must be a RelativeLayout or this cast throws
                                        // ClassCastException.
                                        RelativeLayout root = (RelativeLayout) view;
                                        binding = new FragmentPlacementGuide3Binding(guideImage, root,
                                                contentLayout, actionButton, secondaryButton, markerLabel, titleText);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup. getResourceName turns the last recorded ID into a
        // readable name and throws NotFoundException if the ID is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null and any access throws NullPointerException.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 校准场景下替换标题文本并隐藏次要按钮
        Activity activity = getActivity();
        if (activity instanceof CHIPToolActivity && ((CHIPToolActivity) activity).isFromCalibration()) {
            binding.titleText.setText(2131952445);
            // GONE rather than INVISIBLE, so the button also gives up its layout space.
            binding.secondaryButton.setVisibility(View.GONE);
        }

        // 设置组件尺寸（适配不同屏幕宽度）
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int Wi = dm.widthPixels;
        int StandardWi = e.b(360.0F);
        // The height follows a 396:360 ratio: a 1080-pixel screen gives 396 * 1080 / 360 = 1188.
        int Hg = 396 * Wi / 360;

        // 内容区域
        ViewGroup.LayoutParams param = binding.contentLayout.getLayoutParams();
        // Both dimensions are forced so the content area and the guide image share one size.
        param.width = Wi;
        param.height = Hg;
        binding.contentLayout.setLayoutParams(param);

        // 引导图
        param = binding.guideImage.getLayoutParams();
        param.width = Wi;
        param.height = Hg;
        binding.guideImage.setLayoutParams(param);

        // Offsets are scaled by Wi / StandardWi so the marker stays on the same spot of the image;
        // at Wi equal to StandardWi they are e.c(209) and e.c(159) unchanged.
        int Le = e.c(209) * Wi / StandardWi;
        int To = e.c(159) * Wi / StandardWi;
        RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) binding.markerLabel.getLayoutParams();
        pa.leftMargin = Le;
        pa.topMargin = To;
        binding.markerLabel.setLayoutParams(pa);

        // 按钮点击监听
        binding.secondaryButton.setOnClickListener(new Guide3ButtonClickListener(this, 0));
        // One listener class serves both buttons, told apart by 0 for the secondary button and 1
        // for the action button.
        binding.actionButton.setOnClickListener(new Guide3ButtonClickListener(this, 1));
    }
}
