/*
 * Formats X-axis positions for the respiratory chart. In week mode a position picks one of seven
 * labels loaded from resources at construction. Otherwise it picks the chart's timestamp at that
 * position and shows that day of the month. The mode field chooses only how a float becomes a
 * position: rounding when it is 0, truncation for any other value. Out-of-range positions, or a
 * null timestamps array, give an empty label.
 */
package trend.chart.axis;

import com.github.mikephil.charting.formatter.ValueFormatter;
import app.update.CalendarUtils;
import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;

import java.util.Calendar;

/**
 * 趋势图表X轴值格式化器
 * 周模式下将X轴索引转换为周标签，其他模式下转换为对应日期的日数字
 */
public final class TrendAxisFormatter extends ValueFormatter {
    public final RespiratoryDisturbanceChartView chart;
    public final String[] labels; // 周模式标签数组
    public final int mode; // 0 为四舍五入取索引，其他为截断取整

    /**
     * The week labels are resolved once here through the chart's context, so the chart must
     * already exist when the formatter is created.
     */
    public TrendAxisFormatter(RespiratoryDisturbanceChartView chart,int mode) {
        this.chart = chart;
        this.mode = mode;
        // 初始化周模式标签
        labels = new String[] {
                chart.getContext().getString(2131952304),
                chart.getContext().getString(2131952821),
                chart.getContext().getString(2131952862),
                chart.getContext().getString(2131952779),
                chart.getContext().getString(2131952054),
                chart.getContext().getString(2131952536),
                chart.getContext().getString(2131952765)
        };

    }

    
    @Override
    public String getFormattedValue(float value) {
        String result = "";

        if (mode ==0){

            // Example: 2.6 becomes position 3, and -0.7 becomes -1, which is blank.
            int dayIndex = Math.round(value);
            // The chart's period is read on every call, so switching between week and month takes
            // effect on the next axis redraw.
            if (chart.chartMode == RespiratoryPeriod.WEEK) {

                if (dayIndex < 0 || dayIndex >= labels.length) {
                    return "";
                }
                result = labels[dayIndex];

            } else {
                // 如果timestamps数组不可用，返回空字符串
                if (chart.timestamps == null || dayIndex < 0 || dayIndex >= chart.timestamps.length) {
                    return "";
                }

                // 从timestamp中提取日期（只取日期的日期数字）
                Calendar calendar = CalendarUtils.getCalendar();
                // The timestamp is read as milliseconds since the epoch, and only its day of month
                // is shown.
                calendar.setTimeInMillis(chart.timestamps[dayIndex]);
                result = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            }
        }else{
            // The cast truncates toward zero. Here 2.9 becomes position 2, and -0.7 becomes 0 and
            // shows the first label, whereas rounding would give -1 and a blank label.
            int index = (int) value;
            if (chart.chartMode == RespiratoryPeriod.WEEK) {
                if (index < 0 || index >= labels.length) {
                    result = "";
                } else {
                    result = labels[index];
                }
            } else {
                if (chart.timestamps == null || index < 0 || index >= chart.timestamps.length) {
                    result = "";
                } else {
                    Calendar calendar = CalendarUtils.getCalendar();
                    // Same epoch-millisecond reading as the rounding branch, but applied to the
                    // truncated index.
                    calendar.setTimeInMillis(chart.timestamps[index]);
                    result = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        }
        return result;
    }
}
