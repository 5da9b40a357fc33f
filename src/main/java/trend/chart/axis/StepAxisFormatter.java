/*
 * Labels an axis value by rounding it to the nearest multiple of step and capping the result at
 * maxValue. All four mode branches compute the same thing.
 */
package trend.chart.axis;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 步长轴值格式化器
 * 用于将坐标值按指定步长四舍五入，并限制最大值
 */
public final class StepAxisFormatter extends ValueFormatter {
    public final int step;
    public final float maxValue;
    public final int mode;

    /**
     * @param maxValue 最大值限制
     * @param step 步长，例如 5 表示每5的倍数显示一次
     */
    public StepAxisFormatter(float maxValue, int step,int mode) {
        this.mode = mode;
        this.step = step;
        this.maxValue = maxValue;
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
                    // The cap can break the multiple-of-step pattern. With step 5 and maxValue 12,
                    // a rounded 15 shows as 12, and a fractional maxValue is truncated.
                    roundedValue = (int) maxValue;
                }
                result = String.valueOf(roundedValue);
                break;
            case 1:
                // 按步长四舍五入
                int roundedValue1 = Math.round(value / step) * step;
                // 限制最大值
                if (roundedValue1 > maxValue) {
                    roundedValue1 = (int) maxValue;
                }
                result = String.valueOf(roundedValue1);
                break;
            case 2:
                // 按步长四舍五入
                int roundedValue2 = Math.round(value / step) * step;
                // 限制最大值
                if (roundedValue2 > maxValue) {
                    roundedValue2 = (int) maxValue;
                }
                result = String.valueOf(roundedValue2);
                break;
            default:
                // 按步长四舍五入
                int roundedValue3 = Math.round(value / step) * step;
                // 限制最大值
                if (roundedValue3 > maxValue) {
                    roundedValue3 = (int) maxValue;
                }
                result = String.valueOf(roundedValue3);
                break;


        }


        return result;
    }
}
