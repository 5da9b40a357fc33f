/*
 * Runnable that either scrolls the log view (kind 0, via fullScroll on logScroll) or, for any
 * other kind, closes the screen auto test. The closing path clears running, re-enables runButton,
 * resets the color dot of infoText7 to state 0, and posts a ResultTextUpdater that shows failure
 * if stopped is set and success otherwise. It then appends a summary log line whose suffix states
 * the same outcome, so stopped alone decides pass or fail here.
 */
package app.test.oqc;

import android.widget.TextView;

import com.smarthome.test.OqcTestActivity;

import java.util.Date;

/** 日志滚动到底部 / 屏幕自动测试结束清理 */
public final class FinishTestTask implements Runnable {
    public final int kind;
    public final OqcTestActivity activity;

    public FinishTestTask(OqcTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String suffix;
        switch (this.kind) {
            case 0:
                this.activity.logScroll.fullScroll(130);
                return;
            default:
                OqcTestActivity oqcTestActivity = this.activity;
                // The auto-test click handler starts a new run only while running is false, so
                // clearing it here allows the next run.
                oqcTestActivity.running = false;
                oqcTestActivity.runButton.setEnabled(true);
                oqcTestActivity.applyColorDot(oqcTestActivity.infoText7, 0);
                if (oqcTestActivity.stopped) {
                    TextView tv = oqcTestActivity.infoText7;
                    oqcTestActivity.runOnUiThread(new ResultTextUpdater(oqcTestActivity, tv, 0));
                } else {
                    TextView tv = oqcTestActivity.infoText7;
                    oqcTestActivity.runOnUiThread(new ResultTextUpdater(oqcTestActivity, tv, 1));
                }
                StringBuilder sb = new StringBuilder("[");
                sb.append(oqcTestActivity.timeFormat.format(new Date()));
                sb.append("] <<< 屏幕自动测试 完成");
                if (oqcTestActivity.stopped) {
                    suffix = "（有失败，详见上方日志）";
                } else {
                    suffix = "（全部成功）";
                }
                sb.append(suffix);
                oqcTestActivity.appendLog(sb.toString());
                return;
        }
    }
}
