/*
 * Serves the chart's value and timestamp arrays by position to label and timestamp consumers. It
 * returns an empty string or 0 instead of failing when an array is null or the index is out of
 * range.
 */
package trend.chart.axis;

import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;
import com.smarthome.trend.chart.source.LabelSource;
import com.smarthome.trend.chart.source.TimestampSource;

/**
 * 图表标签和时间戳提供器
 */
public final class ChartLabelProvider implements TimestampSource, LabelSource {
    public final RespiratoryDisturbanceChartView chart;
    
    public ChartLabelProvider(RespiratoryDisturbanceChartView chart) {
        this.chart = chart;
    }
    
    @Override
    public String getLabel(int index) {
        String result = "";
        if (chart.values != null && index >= 0 && index < chart.values.length) {
            // Values are rounded half up to whole numbers, so 12.5 shows as 13 and -0.5 as 0.
            result = String.valueOf(Math.round(chart.values[index]));
        }
        return result;
    }
    
    @Override
    public long getTimestamp(int index) {
        if (chart.timestamps != null && index >= 0 && index < chart.timestamps.length) {
            return chart.timestamps[index];
        }
        // An absent entry reads as 0, which a caller cannot tell apart from a stored timestamp of
        // 0.
        return 0;
    }
}
