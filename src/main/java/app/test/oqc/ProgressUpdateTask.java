/*
 * Runnable that shows screen auto-test progress on infoText7. It sets the color dot to state and
 * writes index, the length of screenTestCodes and label. For example, index 3 and label L give
 * "3/N L", where N is screenTestCodes.length. The text color is reset to text_tertiary.
 */
package app.test.oqc;

import com.smarthome.test.OqcTestActivity;

/** 更新进度 + 颜色点 */
public final class ProgressUpdateTask implements Runnable {
    public final OqcTestActivity activity;
    public final int state;
    public final int index;
    public final String label;

    public ProgressUpdateTask(OqcTestActivity activity, int state, int index, String label) {
        this.activity = activity;
        this.state = state;
        this.index = index;
        this.label = label;
    }

    @Override
    public final void run() {
        OqcTestActivity activity = this.activity;
        activity.applyColorDot(activity.infoText7, this.state);
        activity.infoText7.setText(this.index + "/" + OqcTestActivity.screenTestCodes.length + " " + this.label);
        activity.infoText7.setTextColor(activity.getResources().getColor(com.smarthome.test.R.color.text_tertiary));
    }
}
