/*
 * Turns an axis value into a label by rounding it to the nearest even integer and capping the
 * result at 10. Both mode branches compute the same thing.
 */
package trend.chart.axis;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 偶数轴值格式化器
 * 用于将坐标值四舍五入为偶数（0, 2, 4, 6, ...），并限制最大值为10
 */
public final class EvenHourAxisFormatter extends ValueFormatter {
    public final int mode;

    public EvenHourAxisFormatter(int mode) {
        this.mode = mode;
    }
    
    @Override
    public String getFormattedValue(float value) {
        String result = "";

        switch (mode){
            case 0:
                // 将值四舍五入到最近的偶数（步长为2）
                int evenValue = Math.round(value / 2.0f) * 2;

                // 限制最大值为10
                if (evenValue > 10) {
                    evenValue = 10;
                }

                result = String.valueOf(evenValue);
                break;
            default:
                // 将值四舍五入到最近的偶数（步长为2）
                int evenValue1 = Math.round(value / 2.0f) * 2;

                // 限制最大值为10
                if (evenValue1 > 10) {
                    evenValue1 = 10;
                }

                result = String.valueOf(evenValue1);
                break;
        }

        return result;
    }
}
