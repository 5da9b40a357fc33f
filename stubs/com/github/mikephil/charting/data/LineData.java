// Stand-in for the chart library (MPAndroidChart, not served by any registry): line chart data.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
