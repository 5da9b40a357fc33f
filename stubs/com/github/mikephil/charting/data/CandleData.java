// Stand-in for the chart library (MPAndroidChart, not served by any registry): candle chart data.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
