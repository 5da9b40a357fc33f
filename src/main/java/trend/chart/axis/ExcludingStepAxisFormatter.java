/*
 * Labels an axis value by rounding it to the nearest multiple of step and capping it at maxValue.
 * A label whose result equals excludedValue is blanked out. Both mode branches compute the same
 * thing.
 */
package trend.chart.axis;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 支持排除指定值的步长轴值格式化器
 * 用于在指定范围内显示特定的整数值，排除某些值
 */
public final class ExcludingStepAxisFormatter extends ValueFormatter {
    public final int step;
    public final float maxValue;
    public final Integer excludedValue;
    public final int mode;

    /**
     * @param step 步长，例如 1 表示显示所有整数
     * @param maxValue 最大值限制
     * @param excludedValue 需要排除的值，null表示不排除任何值
     */
    public ExcludingStepAxisFormatter(int step, float maxValue, Integer excludedValue,int mode) {
        this.mode = mode;
        this.step = step;
        this.maxValue = maxValue;
        this.excludedValue = excludedValue;
    }

    @Override
    public String getFormattedValue(float value) {
        String result = "";

        switch (mode){
            case 0:
                // 按步长四舍五入
                int roundedValue = Math.round(value / step) * step;

                // 限制最大值
                if (roundedValue > maxValue) {
                    // The cast truncates a fractional maxValue. With maxValue 9.5, a rounded 10 is
                    // shown as 9, which need not be a multiple of step.
                    roundedValue = (int) maxValue;
                }

                // 如果值等于要排除的值，返回空字符串
                if (excludedValue != null && roundedValue == excludedValue) {
                    result = "";
                } else {
                    result = String.valueOf(roundedValue);
                }
                break;
            default:
                // 按步长四舍五入
                int roundedValue1 = Math.round(value / step) * step;
                // 限制最大值
                if (roundedValue1 > maxValue) {
                    roundedValue1 = (int) maxValue;
                }
                // 如果值等于要排除的值，返回空字符串
                if (excludedValue != null && roundedValue1 == excludedValue) {
                    result = "";
                } else {
                    result = String.valueOf(roundedValue1);
                }
                break;
        }
        return result;
    }
}
