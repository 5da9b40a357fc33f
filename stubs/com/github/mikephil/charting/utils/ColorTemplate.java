// Stand-in for the chart library (MPAndroidChart, not served by any registry): the colour value
// that tells a candle renderer to paint each body in its entry's own colour.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int COLOR_NONE = 0x00112233;
}
