/*
 * Labels an axis value as its nearest whole number. The label is left empty when that number
 * equals excludedValue. Both mode branches compute the same thing.
 */
package trend.chart.axis;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 支持排除指定值的值格式化器
 * 用于显示整数值，排除特定值
 */
public final class ExcludingValueFormatter extends ValueFormatter {
    public final Integer excludedValue;
    public final int mode;

    public ExcludingValueFormatter(int mode, Integer excludedValue) {
        this.mode = mode;
        this.excludedValue = excludedValue;
    }

    @Override
    public String getFormattedValue(float value) {
        String result = "";

        switch (mode){
            case 0:
                // 直接取整
                int rounded = Math.round(value);

                // 如果值等于要排除的值，返回空字符串
                if (excludedValue != null && rounded == excludedValue) {
                    result = "";
                } else {
                    result = String.valueOf(rounded);
                }
                break;
            default:
                // 直接取整
                int rounded1 = Math.round(value);
                // 如果值等于要排除的值，返回空字符串
                if (excludedValue != null && rounded1 == excludedValue) {
                    result = "";
                } else {
                    result = String.valueOf(rounded1);
                }
                break;
        }
        return result;
    }
}
