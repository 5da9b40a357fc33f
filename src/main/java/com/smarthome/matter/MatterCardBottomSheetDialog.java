/*
 * Shows one ModeType as a bottom sheet card and writes that mode's boolean property to the device.
 * The caller sets cardInfo before the view is bound. bindContentView fills the icon, title,
 * description and both button labels from it, and gives each button a MatterCardClickListener
 * tagged 0 or 1. setBoolProperty sends a single boolean write for siid 14 and the card's piid
 * through ActionSender, and SetPropertyCallback receives the outcome.
 */
package com.smarthome.matter;

import app.callbacks.ActionSender;
import app.matter.MatterCardClickListener;
import app.matter.ModeType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.e;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.welvetra.recall.android.R;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import properties.SetPropertyCallback;

public class MatterCardBottomSheetDialog extends BaseBottomSheetDialog {

    public ModeType cardInfo;

    public MatterCardBottomSheetDialog() {}

    /**
     * The int argument is ignored, so this builds the same empty dialog as the no-argument
     * constructor.
     */
    public MatterCardBottomSheetDialog(int i) {}

    @Override
    public final int getLayoutId() {
        return R.layout.matter_bottom_sheet_card;
    }

    @Override
    public final void bindContentView(View view) {
        // Without a card there is nothing to show. Dismissing with state loss allowed closes the
        // sheet even if its state was already saved, and nothing below is bound.
        if (cardInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        ImageView ivIcon = view.findViewById(R.id.iv_icon_card);
        TextView tvTitle = view.findViewById(R.id.tv_title_card);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView btnTrue = view.findViewById(R.id.btn_true);
        TextView btnFalse = view.findViewById(R.id.btn_false);

        ivIcon.setImageResource(cardInfo.getIconRes());
        tvTitle.setText(cardInfo.getTitleRes());
        tvDesc.setText(cardInfo.getDescRes());

        btnTrue.setText(cardInfo.getTrueTextRes());
        btnFalse.setText(cardInfo.getFalseTextRes());

        btnTrue.setOnClickListener(new MatterCardClickListener(this, 0));
        btnFalse.setOnClickListener(new MatterCardClickListener(this, 1));
    }

    public final void setBoolProperty(boolean value) {
        // cardInfo is read once into a local, so the null check and the values sent all come from
        // the same card.
        ModeType currentInfo = cardInfo;
        if (currentInfo == null) {
            return;
        }

        int siid = 14;
        int piid = currentInfo.getPiid();
        String deviceId = e.d;

        List<SetPropertiesRequest.BoolParam> params = new ArrayList<>();
        // This is a one-element list, so only this card's piid is written, paired with the device
        // id and the requested value.
        params.add(new SetPropertiesRequest.BoolParam(deviceId, siid, piid, value));
        
        ActionSender.setProperties(
                params,
                new SetPropertyCallback(value, deviceId, currentInfo)
        );
    }
}
