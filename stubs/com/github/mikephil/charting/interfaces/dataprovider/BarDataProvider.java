// Stand-in for the chart library (MPAndroidChart, not served by any registry): what a bar renderer
// reads of its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider {
    BarData getBarData();
}
