package com.smarthome.trend.chart.source;

/**
 * Gives the text shown for the chart point at an index, for the highlight label.
 */
public interface LabelSource {
    String getLabel(int index);
}
