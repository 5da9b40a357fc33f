package app.model;

/**
 * Sleep score trend: one score per day (-1 for no data) with its day timestamps, the average
 * (minimum), the change against the previous period (maximum) and whether that change is valid.
 */
public final class Stats {
    public int[] histogram;
    public long[] times;
    public int minimum;
    public int maximum;
    public boolean valid;
}
