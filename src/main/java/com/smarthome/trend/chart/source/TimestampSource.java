package com.smarthome.trend.chart.source;

/**
 * Gives the time (epoch millis) of the chart point at an index, for the highlight label.
 */
public interface TimestampSource {
    long getTimestamp(int index);
}
