package com.smarthome.trend.dialog;

import android.view.View;
import android.widget.TextView;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;
import com.welvetra.sleepal.android.R;

import app.sleep.ClickHandler;

/**
 * Bottom sheet that explains one trend chart: the chart passes its title and description strings.
 * Its close image dismisses it (ClickHandler kind 17).
 */
public class TrendDescriptionDialog extends BaseBottomSheetDialog {
    public final String title;
    public final String content;

    public TrendDescriptionDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_trend_description;
    }

    @Override
    public final String getDialogTag() {
        return "TrendDescriptionDialog";
    }

    @Override
    public final void bindContentView(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.close_img).setOnClickListener(new ClickHandler(this, 17));
    }
}
