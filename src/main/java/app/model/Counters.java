package app.model;

/**
 * Sleep efficiency trend: one value per day (buckets) with its day timestamps, the average (hits),
 * the change against the previous period (misses) and whether that change is valid (dirty).
 */
public final class Counters {
    public int[] buckets;
    public long[] timestamps;
    public int hits;
    public int misses;
    public boolean dirty;
}
