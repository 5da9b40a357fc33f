/*
 * Formats X-axis positions for the duration, posture and regularity charts. Each constructor fixes
 * mode from the chart type: 0 for duration, 1 for posture and 2 for regularity. Each also loads
 * seven week labels from string resources through the chart's context. On every call the chart is
 * cast back by mode and its current chartMode is read. Week mode maps the rounded position to one
 * of the seven labels. In month mode, the duration and posture charts turn the array entry at that
 * position into a day of the month, while the regularity chart shows the position plus one, up to
 * 31.
 */
package trend.chart.axis;

import android.widget.LinearLayout;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.update.CalendarUtils;
import com.smarthome.trend.chart.SleepDurationChartView;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;

import java.util.Calendar;

/**
 * X轴标签格式化器，显示选定时间段中的日期
 */
public final class SleepRegularityAxisFormatter extends ValueFormatter {
    /**
     * This is the chart whose mode and data are read on each call. Its concrete type must match
     * mode, because each branch casts it without a check.
     */
    public final LinearLayout color;
    public final int mode;
    /**
     * The seven strings are resolved once in the constructor. Week-mode positions 0 to 6 map
     * directly onto them.
     */
    public final String[] labels; // 周模式标签数组

    /**
     * Regularity chart constructor. It selects mode 2, the default branch, which needs no data
     * array for month labels.
     */
    public SleepRegularityAxisFormatter(SleepRegularityChartView color) {
        this.mode = 2;
        this.color = color;
        
        // 初始化周模式标签
        labels = new String[] {
            color.getContext().getString(2131952864),
            color.getContext().getString(2131952868),
            color.getContext().getString(2131952869),
            color.getContext().getString(2131952867),
            color.getContext().getString(2131952863),
            color.getContext().getString(2131952865),
            color.getContext().getString(2131952866)
        };
    }

    /**
     * Posture chart constructor. It selects mode 1, which reads the chart's durations array in
     * month mode.
     */
    public SleepRegularityAxisFormatter(SleepPostureChartView color) {
        this.mode = 1;
        this.color = color;

        // 初始化周模式标签
        labels = new String[] {
                color.getContext().getString(2131952864),
                color.getContext().getString(2131952868),
                color.getContext().getString(2131952869),
                color.getContext().getString(2131952867),
                color.getContext().getString(2131952863),
                color.getContext().getString(2131952865),
                color.getContext().getString(2131952866)
        };
    }

    /**
     * Duration chart constructor. It selects mode 0, which reads the chart's dailyDurations array
     * in month mode.
     */
    public SleepRegularityAxisFormatter(SleepDurationChartView color) {
        this.mode = 0;
        this.color = color;

        // 初始化周模式标签
        labels = new String[] {
                color.getContext().getString(2131952864),
                color.getContext().getString(2131952868),
                color.getContext().getString(2131952869),
                color.getContext().getString(2131952867),
                color.getContext().getString(2131952863),
                color.getContext().getString(2131952865),
                color.getContext().getString(2131952866)
        };
    }
    
    @Override
    public String getFormattedValue(float value) {
        String result = "";
        switch (mode){
            case 0:
                // The value is rounded, so 2.6 selects position 3 and -0.4 still selects position
                // 0.
                int dayIndex = Math.round(value);
                // 如果是周模式，直接返回标签
                if (((SleepDurationChartView)color).chartMode == SleepDurationPeriod.WEEK) {
                    if (dayIndex < 0 || dayIndex >= labels.length) {
                        result = "";
                    } else {
                        result = labels[dayIndex];
                    }
                } else {
                    // 如果timestamps数组不可用，返回空字符串
                    if (((SleepDurationChartView)color).dailyDurations == null || dayIndex < 0 || dayIndex >= ((SleepDurationChartView)color).dailyDurations.length) {
                        result = "";
                    } else {
                        // 从timestamp中提取日期（只取日期的日期数字）
                        Calendar calendar = CalendarUtils.getCalendar();
                        // The entry at dayIndex is passed to setTimeInMillis, so it is read as
                        // milliseconds since the epoch and only its day of month is shown. A null
                        // array or an out-of-range position gives an empty label instead.
                        calendar.setTimeInMillis(((SleepDurationChartView)color).dailyDurations[dayIndex]);
                        result = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    }
                }
                break;
            case 1:
                int dayIndex1 = Math.round(value);
                // 如果是周模式，直接返回标签
                if (((SleepPostureChartView)color).chartMode == SleepPosturePeriod.WEEK) {
                    if (dayIndex1 < 0 || dayIndex1 >= labels.length) {
                        result = "";
                    } else {
                        result = labels[dayIndex1];
                    }
                } else {
                    // 如果timestamps数组不可用，返回空字符串
                    if (((SleepPostureChartView)color).durations == null || dayIndex1 < 0 || dayIndex1 >= ((SleepPostureChartView)color).durations.length) {
                        result = "";
                    } else {
                        // 从timestamp中提取日期（只取日期的日期数字）
                        Calendar calendar = CalendarUtils.getCalendar();
                        calendar.setTimeInMillis(((SleepPostureChartView)color).durations[dayIndex1]);
                        result = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    }
                }
                break;
            default:
                int dayIndex2 = Math.round(value);
                // The regularity chart compares against ChartMode rather than one of the period
                // enums above.
                if (((SleepRegularityChartView)color).chartMode == ChartMode.WEEK) {
                    if (dayIndex2 < 0 || dayIndex2 >= labels.length) {
                        result = "";
                    } else {
                        result = labels[dayIndex2];
                    }
                } else {
                    // Month labels here do not depend on any data. Positions 0 to 30 show 1 to 31,
                    // so 30.4 shows 31, while 30.6 rounds to 31 and is blank.
                    if (dayIndex2 < 0 || dayIndex2 >= 31) {
                        result = "";
                    } else {
                        result = String.valueOf(dayIndex2 + 1);
                    }
                }
                break;
        }
        return result;
    }
}
