package app.model;

/**
 * Breathing disturbance (BDI) trend: per-day values with their day timestamps, the average, the
 * difference against the previous period and whether there is a previous period.
 */
public final class Measurement {
    public float[] values;
    public long[] timestamps;
    public float average;
    public float difference;
    public boolean hasPrevious;
}
