/*
 * Does one-time work after a view's first global layout pass, then unregisters itself. In mode 0
 * the view is a line chart, and the work is deferred 1.5 seconds through a DispatchRunnable bound
 * to this listener. In mode 1 and every other mode the view is a row of buttons on an alarm
 * screen. Each Button child is resized to an equal square, with a fixed gap, so that seven of them
 * fill the row's measured width. The view and the activity are cast to a different type per mode,
 * so the caller must pass a mode, view and activity that match.
 */
package trend.chart.axis;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import app.sleep.DispatchRunnable;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;

/**
 * 全局布局监听器：延迟执行图表任务，或将按钮行的按钮均分宽度
 */
public final class ButtonRowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup buttonRow;
    public final int mode;
    public final KeyEvent.Callback activity;

    public ButtonRowLayoutListener(KeyEvent.Callback activity,ViewGroup buttonRow,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.buttonRow = buttonRow;
    }

    @Override
    public void onGlobalLayout() {

        switch (mode){
            case 0:
                LeftYAxisLabelLineChart chart = (LeftYAxisLabelLineChart)buttonRow;
                // The listener is removed before posting, so later layout passes do not schedule
                // more delayed runs.
                chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 延迟1.5秒后执行
                chart.postDelayed(new DispatchRunnable(this, 18), 1500L); // 1.5秒
                break;
            case 1:
                // 移除监听器，避免多次调用
                LinearLayout layout1 = (LinearLayout)buttonRow;
                // Removal must come first. Each setLayoutParams call below requests a new layout,
                // which would otherwise call this method again and re-run the sizing.
                layout1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                CreateAlarmActivity activity1 = (CreateAlarmActivity)activity;
                int totalButtons1 = 7;
                // Converts 11 dp to pixels, adding 0.5 so the cast rounds to the nearest pixel.
                // For example, density 2.75 gives 30.25 + 0.5 = 30.75, which becomes 30 px.
                int marginPx1 = (int) (11 * activity1.getResources().getDisplayMetrics().density + 0.5f);
                int totalMargin1 = marginPx1 * (totalButtons1 - 1);
                int availableWidth1 = layout1.getWidth() - totalMargin1;
                // Seven buttons share six gaps. With a row 1080 px wide and a 30 px margin, the
                // gaps take 180 px, leaving 900 px, and 900 / 7 truncates to 128 px per button.
                // The 4 leftover pixels stay unused.
                int buttonWidth1 = availableWidth1 / totalButtons1;

                for (int i = 0; i < layout1.getChildCount(); i++) {
                    View child = layout1.getChildAt(i);
                    // Non-Button children are skipped but still advance i. A Button that follows a
                    // non-Button child at index 0 therefore still gets the left margin.
                    if (child instanceof Button) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = buttonWidth1;
                        // Height is set equal to width, so each button is a square whose side
                        // depends on the row width.
                        params.height = buttonWidth1;
                        // 设置除第一个按钮外的其他按钮的左边距
                        if (i > 0) {
                            params.leftMargin = marginPx1;
                        }
                        child.setLayoutParams(params);
                    }
                }
                break;

            default:
                // 移除监听器，避免多次调用
                LinearLayout layout = (LinearLayout)buttonRow;
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Identical to the mode 1 branch except for the activity type, which is used only
                // to read display density from its resources.
                CreateLightSleepAlarmActivity activity2 = (CreateLightSleepAlarmActivity)activity;
                int totalButtons2 = 7;
                int marginPx2 = (int) (11 * activity2.getResources().getDisplayMetrics().density + 0.5f);
                int totalMargin2 = marginPx2 * (totalButtons2 - 1);
                int availableWidth2 = layout.getWidth() - totalMargin2;
                int buttonWidth2 = availableWidth2 / totalButtons2;

                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    if (child instanceof Button) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = buttonWidth2;
                        params.height = buttonWidth2;
                        // 设置除第一个按钮外的其他按钮的左边距
                        if (i > 0) {
                            params.leftMargin = marginPx2;
                        }
                        child.setLayoutParams(params);
                    }
                }
                break;
        }
    }
}
