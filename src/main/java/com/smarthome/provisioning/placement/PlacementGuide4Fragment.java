/*
 * Builds the fourth placement guide page, where the user picks a left or right side. After binding
 * its views, onViewCreated sizes the header and image at a 260:360 ratio to screen width and wires
 * the two options and the action button. selectPlacement records the choice and repaints both
 * options. submitPlacement sends the choice through ActionSender with a GuideResultCallback, and
 * saveInstallationSite records an outcome in SharedPreferences. destroyed, giveUp and retryCount
 * stop submission once the view is gone, after a give-up, or at ten attempts.
 */
package com.smarthome.provisioning.placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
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
import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.welvetra.sleepal.android.databinding.FragmentPlacementGuide4Binding;
import com.welvetra.view.CustomTextView;

import java.util.ArrayList;

import app.callbacks.ActionSender;
import app.calibration.GuideClickListener;
import app.calibration.GuideResultCallback;

/**
 * 安装位置引导 - 步骤4：左右选择
 */
public class PlacementGuide4Fragment extends BasePlacementFragment {
    /**
     * Null outside the view lifecycle; selectPlacement dereferences it, so it must only run while
     * the view exists.
     */
    public FragmentPlacementGuide4Binding binding;
    /**
     * Last value given to selectPlacement; null until one is chosen.
     */
    public String placement = null;

    /**
     * Stores code under the "code" key in the arguments Bundle, which survives fragment recreation
     * unlike constructor fields. This class itself never reads it.
     */
    public static PlacementGuide4Fragment newInstance(long code) {
        PlacementGuide4Fragment fragment = new PlacementGuide4Fragment();
        Bundle args = new Bundle(1);
        args.putLong("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getStep() {
        // Fixed step number reported through the base class's getStep.
        return 4;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment machinery attaches the returned view.
        View view = inflater.inflate(2131558567, container, false);
        // 依次查找必需的子视图，缺失时报告对应的资源名
        int missingId = 2131361905;
        // missingId is updated before each of the thirteen lookups, so the thrown message names
        // the first absent view and no later one is checked.
        RelativeLayout headerLayout = (RelativeLayout) d_2.e(2131361905, view);
        if (headerLayout != null) {
            missingId = 2131361974;
            CustomTextView actionButton = (CustomTextView) d_2.e(2131361974, view);
            if (actionButton != null) {
                missingId = 2131362292;
                if ((LinearLayout) d_2.e(2131362292, view) != null) {
                    missingId = 2131362377;
                    ImageView guideImage = (ImageView) d_2.e(2131362377, view);
                    if (guideImage != null) {
                        missingId = 2131362500;
                        ImageView leftIcon = (ImageView) d_2.e(2131362500, view);
                        if (leftIcon != null) {
                            missingId = 2131362501;
                            ImageView leftImage = (ImageView) d_2.e(2131362501, view);
                            if (leftImage != null) {
                                missingId = 2131362502;
                                LinearLayout leftOption = (LinearLayout) d_2.e(2131362502, view);
                                if (leftOption != null) {
                                    missingId = 2131362503;
                                    CustomTextView leftText = (CustomTextView) d_2.e(2131362503, view);
                                    if (leftText != null) {
                                        missingId = 2131362795;
                                        ImageView rightIcon = (ImageView) d_2.e(2131362795, view);
                                        if (rightIcon != null) {
                                            missingId = 2131362797;
                                            ImageView rightImage = (ImageView) d_2.e(2131362797, view);
                                            if (rightImage != null) {
                                                missingId = 2131362800;
                                                LinearLayout rightOption = (LinearLayout) d_2.e(2131362800, view);
                                                if (rightOption != null) {
                                                    missingId = 2131362801;
                                                    CustomTextView rightText = (CustomTextView) d_2.e(2131362801, view);
                                                    if (rightText != null) {
                                                        missingId = 2131362860;
                                                        // The last lookup is only a presence check; this
                                                        // LinearLayout is not bound.
                                                        if ((LinearLayout) d_2.e(2131362860, view) != null) {
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            // Argument order must match this binding's
                                                            // constructor: root, header, button, guide image,
                                                            // then the four left views and the four right views.
                                                            binding = new FragmentPlacementGuide4Binding(root,
                                                                    headerLayout, actionButton, guideImage, leftIcon,
                                                                    leftImage, leftOption, leftText, rightIcon,
                                                                    rightImage, rightOption, rightText);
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
                }
            }
        }
        // Runs only after a null lookup; getResourceName throws NotFoundException itself for an
        // unknown ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Makes later submitPlacement calls return without sending anything. Nothing in this class
        // clears it, so it stays set even if the same instance creates its view again.
        destroyed = true;
        // mainHandler is static, so this removes every pending callback and message on it,
        // including any queued for other instances.
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置图片尺寸（适配不同屏幕宽度）
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The ratio is 260:360 of screen width: a 1080-pixel screen gives 260 * 1080 / 360 = 780.
        int height = 260 * width / 360;

        // Only the header's height is overridden; its width stays as laid out.
        ViewGroup.LayoutParams pParam = binding.headerLayout.getLayoutParams();
        pParam.height = height;
        binding.headerLayout.setLayoutParams(pParam);

        // 引导图
        ViewGroup.LayoutParams param = binding.guideImage.getLayoutParams();
        // The guide image takes the full screen width and the same height as the header.
        param.width = width;
        param.height = height;
        binding.guideImage.setLayoutParams(param);

        // 左侧选项点击监听
        binding.leftOption.setOnClickListener(new GuideClickListener(this, 1));

        // 右侧选项点击监听
        binding.rightOption.setOnClickListener(new GuideClickListener(this, 2));

        // 按钮点击监听
        binding.actionButton.setOnClickListener(new GuideClickListener(this, 0));
    }

    /**
     * 选择安装位置（左/右）
     * @param pl 位置
     */
    public final void selectPlacement(String pl) {
        // Stores any string as given, including null or values other than "left" and "right".
        this.placement = pl;

        // 更新选中状态
        binding.leftOption.setSelected("left".equals(pl));
        // Exact, case-sensitive matches. For any other value both options end up unselected.
        binding.rightOption.setSelected("right".equals(pl));

        // 更新颜色
        int Bl = ContextCompat.getColor(requireContext(), 2131099692);
        // Colors are resolved on each call; requireContext throws IllegalStateException if the
        // fragment is not attached.
        int gray = ContextCompat.getColor(requireContext(), 2131100577);
        // If the value is neither side, neither branch runs and images and text colors keep their
        // previous state, yet the action button below is still enabled.
        if ("left".equals(pl)) {
            // 选中的一侧使用选中图片和颜色，另一侧使用未选中图片和颜色
            binding.leftImage.setImageResource(2131231149);
            binding.leftIcon.setImageResource(2131231123);
            binding.rightImage.setImageResource(2131231152);
            binding.rightIcon.setImageResource(2131231124);
            binding.leftText.setTextColor(Bl);
            binding.rightText.setTextColor(gray);
        } else if ("right".equals(pl)) {
            // Mirrors the left branch with the sides swapped, using the same selected and
            // unselected resource pairs.
            binding.rightImage.setImageResource(2131231149);
            binding.rightIcon.setImageResource(2131231123);
            binding.leftImage.setImageResource(2131231152);
            binding.leftIcon.setImageResource(2131231124);
            binding.rightText.setTextColor(Bl);
            binding.leftText.setTextColor(gray);
        }
        // 启用按钮
        binding.actionButton.setEnabled(true);
    }

    /**
     * 将安装位置信息保存到 SharedPreferences 中
     * @param placement 位置
     * @param succeed   是否成功（仅记录最后一次尝试的结果）
     */
    public static void saveInstallationSite(String placement, boolean succeed) {
        // Static and tied to no fragment instance, so it works after the view is gone; the Context
        // comes from d_2.a, not from this fragment.
        Context ctx = d_2.a;
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        SharedPreferences sp = ctx.getSharedPreferences("device_settings", Context.MODE_PRIVATE);
        // All three values go into one edit. apply updates the in-memory values at once and writes
        // to disk in the background without reporting failure. Each call overwrites the previous
        // flag, placement and time, so only the latest attempt remains.
        sp.edit()
                .putBoolean("installation_site_set_success", succeed)
                .putString("installation_site_placement", placement)
                .putLong("installation_site_set_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * Set only in onDestroyView within this class; submitPlacement checks it first.
     */
    public boolean destroyed = false;
    /**
     * A single main-looper Handler shared by every instance of this class.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * submitPlacement compares it with 10 but never changes it; this class only reads it.
     */
    public int retryCount = 0;
    /**
     * Each early exit of submitPlacement clears it; nothing in this class sets it to true.
     */
    public boolean requestPending = false; // 标志使用中的设置安装位置请求
    /**
     * Static and volatile, so it is shared by all instances and visible across threads. Once set,
     * every instance's submitPlacement returns at once, and nothing in this class resets it.
     */
    public static volatile boolean giveUp = false;

    /**
     * 提交安装位置设置，达到重试上限后放弃
     * @param placement 安装位置
     */
    public final void submitPlacement(final String placement) {
        // Checked before giveUp and the retry limit, so after teardown nothing is saved or shown.
        if (destroyed) {
            requestPending = false;
            return;
        }
        if (giveUp) {
            requestPending = false;
            return;
        }

        // At ten or more attempts, the placement is saved as failed and t0_2.k is called with a
        // string resource. Pending handler work is then cleared and giveUp is set, so later calls
        // from any instance stop early.
        if (retryCount >= 10) {
            requestPending = false;
            saveInstallationSite(placement, false);
            if (!destroyed) t0_2.k(2131952151);
            mainHandler.removeCallbacksAndMessages(null);
            giveUp = true;
            return;
        }

        // Inverted match: "left" gives sensorLeft false and sends 0. "right", null or any other
        // value gives true and sends 1.
        boolean sensorLeft = !"left".equals(placement);
        ArrayList actions = new ArrayList<>();
        // sensorLeft 为 false 时表示左侧
        actions.add(new SetPropertiesRequest.Uint8Param(e.d, 9, 2, (short) (sensorLeft ? 1 : 0)));
        // The callback receives the placement and the same 0/1 byte that was sent, so it can link
        // the result to this request.
        ActionSender.setProperties(actions, new GuideResultCallback(this, placement, (byte) (sensorLeft ? 1 : 0)));
    }
}
