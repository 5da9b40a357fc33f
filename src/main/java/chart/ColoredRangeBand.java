package chart;

import android.graphics.Color;

/**
 * A horizontal band between two y values, filled with one colour ("#AARRGGBB") behind a line
 * chart's data.
 */
public final class ColoredRangeBand {
    public final int color;
    public final float fromY;
    public final float toY;

    public ColoredRangeBand(String color, float fromY, float toY) {
        this.color = Color.parseColor(color);
        this.fromY = fromY;
        this.toY = toY;
    }
}
