// Stand-in for the chart library (MPAndroidChart, not served by any registry): what a line renderer
// reads of a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public interface ILineDataSet {
    Entry getEntryForIndex(int index);

    int getEntryCount();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    LineDataSet.Mode getMode();

    boolean isDashedLineEnabled();

    boolean isDrawFilledEnabled();
}
