// Stand-in for the chart library (MPAndroidChart, not served by any registry): a double point.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public static MPPointD getInstance(double x, double y) {
        MPPointD p = new MPPointD();
        p.x = x;
        p.y = y;
        return p;
    }

    public static void recycleInstance(MPPointD instance) {
    }
}
