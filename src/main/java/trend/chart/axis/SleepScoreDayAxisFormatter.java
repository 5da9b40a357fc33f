/*
 * Turns an X-axis position into the day of the month of the timestamp stored at that position. In
 * mode 0 the view is cast to the efficiency chart, and in any other mode to the score chart. A
 * null array or an out-of-range position gives an empty label.
 */
package trend.chart.axis;

import android.widget.LinearLayout;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.update.CalendarUtils;
import com.smarthome.trend.chart.SleepEfficiencyChartView;
import com.smarthome.trend.chart.SleepScoreChartView;

import java.util.Calendar;

/**
 * 按天显示的轴标签格式化器，将X轴索引转换为对应日期的日数字
 */
public final class SleepScoreDayAxisFormatter extends ValueFormatter {
    public final LinearLayout linearLayout;
    public final int mode;

    public SleepScoreDayAxisFormatter(LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.linearLayout = linearLayout;
    }
    
    @Override
    public String getFormattedValue(float value) {
        String result = "";
        switch (mode){
            case 0:
                // The bounds are checked on the raw float, and the index below truncates. With 7
                // timestamps, 6.9 passes and reads entry 6, and 2.7 reads entry 2 rather than
                // rounding to 3. A value of -0.5 fails the check.
                if (((SleepEfficiencyChartView) linearLayout).timestamps == null || value < 0 || value >= ((SleepEfficiencyChartView) linearLayout).timestamps.length) {
                    result = "";
                } else {
                    // 从timestamp中提取日期（只取日期的日期数字）
                    Calendar calendar = CalendarUtils.getCalendar();
                    // The stored value is treated as milliseconds since the epoch, and only its
                    // day number is kept.
                    calendar.setTimeInMillis(((SleepEfficiencyChartView) linearLayout).timestamps[(int) value]);
                    result =  String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                }
                break;
            default:
                // Identical to mode 0 except that the view is cast to the score chart and its
                // timestamps array is read.
                if (((SleepScoreChartView) linearLayout).timestamps == null || value < 0 || value >= ((SleepScoreChartView) linearLayout).timestamps.length) {
                    result = "";
                } else {
                    // 从timestamp中提取日期（只取日期的日期数字）
                    Calendar calendar = CalendarUtils.getCalendar();
                    calendar.setTimeInMillis(((SleepScoreChartView) linearLayout).timestamps[(int) value]);
                    result = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                }
                break;
        }



        return result;
    }
}
