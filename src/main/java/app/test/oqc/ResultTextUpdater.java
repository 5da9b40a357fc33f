/*
 * Runnable that writes a status into one TextView. Mode 0 shows a failure mark in operation_red,
 * and mode 1 shows a check mark with the current time in operation_green. Every other mode shows a
 * sending text in text_tertiary. ActionLogCallback and FinishTestTask use modes 0 and 1 and post
 * it with runOnUiThread.
 */
package app.test.oqc;

import android.widget.TextView;

import com.smarthome.test.OqcTestActivity;

import java.util.Date;
import java.util.LinkedHashMap;

/** 根据结果更新 TextView 文字和颜色（0=失败, 1=成功, 其他=发送中） */
public final class ResultTextUpdater implements Runnable {
    public final int mode;
    public final OqcTestActivity activity;
    public final TextView textView;

    public ResultTextUpdater(OqcTestActivity activity, TextView textView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void run() {
        TextView tv = this.textView;
        OqcTestActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                LinkedHashMap valueMap = OqcTestActivity.soundCodes;
                tv.setText("✗ 失败");
                tv.setTextColor(activity.getResources().getColor(com.smarthome.test.R.color.operation_red));
                return;
            }
            case 1: {
                LinkedHashMap valueMap = OqcTestActivity.soundCodes;
                // The time is taken when run executes, so it reflects when the view was updated,
                // which may be later than when the reply arrived.
                tv.setText("✓ " + activity.timeFormat.format(new Date()));
                tv.setTextColor(activity.getResources().getColor(com.smarthome.test.R.color.operation_green));
                return;
            }
            default: {
                LinkedHashMap valueMap = OqcTestActivity.soundCodes;
                tv.setText("发送中…");
                tv.setTextColor(activity.getResources().getColor(com.smarthome.test.R.color.text_tertiary));
                return;
            }
        }
    }
}
