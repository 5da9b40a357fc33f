/*
 * Turns zero-based axis positions into one-based numbers from 1 to maxValue. Positions that fall
 * outside that range after rounding get an empty label. All six mode branches compute the same
 * thing.
 */
package trend.chart.axis;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 索引轴值格式化器
 * 用于将X轴值（0, 1, 2, ...）转换为从1开始的序号（1, 2, ..., maxValue）
 */
public final class IndexAxisFormatter extends ValueFormatter {
    public final int maxValue;
    public final int mode;

    public IndexAxisFormatter(int maxValue,int mode) {
        this.maxValue = maxValue;
        this.mode = mode;
    }

    @Override
    public String getFormattedValue(float value) {
        String result = "";

        switch (mode){
            case 0:
                // Example: value 0 gives 1, and 6.4 rounds to 6 and gives 7. A value of -0.6
                // rounds to -1 and gives 0, which falls below 1 and is left blank.
                int dayNumber0 = Math.round(value) + 1;
                // Both bounds are inclusive. With maxValue 7, a value of 6.6 rounds to 7 and gives
                // 8, which is blank. A maxValue below 1 blanks every label.
                if (dayNumber0 < 1 || dayNumber0 > maxValue) {
                    result = "";
                } else {
                    result = String.valueOf(dayNumber0);
                }
                break;
            case 1:
                int dayNumber1 = Math.round(value) + 1;
                if (dayNumber1 < 1 || dayNumber1 > maxValue) {
                    result = "";
                } else {
                    result = String.valueOf(dayNumber1);
                }
                break;
            case 2:
                int dayNumber2 = Math.round(value) + 1;
                if (dayNumber2 < 1 || dayNumber2 > maxValue) {
                    result = "";
                } else {
                    result = String.valueOf(dayNumber2);
                }
                break;
            case 3:
                int dayNumber3 = Math.round(value) + 1;
                if (dayNumber3 < 1 || dayNumber3 > maxValue) {
                    result = "";
                } else {
                    result = String.valueOf(dayNumber3);
                }
                break;
            case 4:
                int dayNumber4 = Math.round(value) + 1;
                if (dayNumber4 < 1 || dayNumber4 > maxValue) {
                    result = "";
                } else {
                    result = String.valueOf(dayNumber4);
                }
                break;
            default:
                int dayNumber5 = Math.round(value) + 1;
                if (dayNumber5 < 1 || dayNumber5 > maxValue) {
                    result = "";
                } else {
                    result = String.valueOf(dayNumber5);
                }
                break;
        }
        return result;
    }
}
