package app.model;

/**
 * Sleep duration trend: per-day awake (firstIds), REM (secondIds), core (thirdIds) and deep
 * (fourthIds) minutes with their day timestamps (offsets), the average duration label, the change
 * against the previous period (count) and whether there is a previous period.
 */
public final class Index {
    public int[] firstIds;
    public int[] secondIds;
    public int[] thirdIds;
    public int[] fourthIds;
    public long[] offsets;
    public String label;
    public int count;
    public boolean hasPrevious;
}
