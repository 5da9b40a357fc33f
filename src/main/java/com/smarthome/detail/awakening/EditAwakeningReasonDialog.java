/*
 * Presents a bottom sheet with four awakening-reason chips laid out in a FlowLayout. The chip for
 * the unknown reason is hidden. bindChip sets each chip's label and rounded background, stores its
 * view, drawable and reason in chipViews under the reason code, and styles it from selectedCodes.
 * Chip clicks and the close button go to helper listeners that receive this dialog.
 */
package com.smarthome.detail.awakening;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.processing.h_2;
import androidx.fragment.app.FragmentManager;

import app.awakening.AwakeningReason;
import app.awakening.EpisodeStyle;

import com.bumptech.glide.e;
import com.smarthome.view.FlowLayout;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import java.util.HashMap;
import java.util.HashSet;

public class EditAwakeningReasonDialog extends BaseBottomSheetDialog {

    public h_2 presenter;
    public FragmentManager fragmentManager;

    /**
     * Reason codes counted as chosen. bindChip reads it to pick each chip's starting style.
     */
    public final HashSet<Integer> selectedCodes = new HashSet<>();
    /**
     * Keyed by reason code, so a later restyle can find a chip's view and drawable by code alone.
     */
    public final HashMap<Integer, EpisodeStyle> chipViews = new HashMap<>();

    public static final int UNKNOWN_REASON_CODE = AwakeningReason.UNKNOWN.code;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_edit_awakening_reason;
    }

    @Override
    public final void bindContentView(View diaView) {
        FlowLayout chipContainer = diaView.findViewById(R.id.chipGroup);
        chipContainer.setHorizontalSpacing(e.c(10));
        chipContainer.setVerticalSpacing(e.c(10));

        bindChip(diaView, R.id.contextRespiratory, AwakeningReason.RESPIRATORY);
        bindChip(diaView, R.id.contextHighNoise, AwakeningReason.HIGH_NOISE);
        bindChip(diaView, R.id.contextHighLight, AwakeningReason.HIGH_LIGHT);
        bindChip(diaView, R.id.contextMovement, AwakeningReason.MOVEMENT);
        // Only the four bound reasons can be picked; the unknown chip is hidden.
        diaView.findViewById(R.id.chipUnknown).setVisibility(View.GONE);

        diaView.findViewById(R.id.closeEdit).setOnClickListener(new com.google.android.material.datepicker.d_2(this, 17));
    }

    public final void bindChip(View diaView, int viewId, AwakeningReason reason) {
        TextView chip = diaView.findViewById(viewId);
        chip.setText(reason.emoji + " " + getString(reason.textResId));

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setCornerRadius(e.c(52));
        chip.setBackground(bgDrawable);

        // Each code is stored once. Binding the same reason again would overwrite the entry with
        // the newer view.
        chipViews.put(reason.code, new EpisodeStyle(chip, bgDrawable, reason));
        styleChip(chip, bgDrawable, reason, selectedCodes.contains(reason.code));

        chip.setOnClickListener(new com.google.android.material.snackbar.a_2(11, this, reason));
    }

    /**
     * A selected chip takes the reason's own background and text colors. An unselected one uses a
     * fixed opaque dark fill with white text.
     */
    public static void styleChip(TextView chip, GradientDrawable bg, AwakeningReason reason, boolean selected) {
        if (selected) {
            bg.setColor(Color.parseColor(reason.bgColor));
            chip.setTextColor(Color.parseColor(reason.textColor));
        } else {
            bg.setColor(0xFF3A3A3A);
            chip.setTextColor(Color.WHITE);
        }
    }
}
