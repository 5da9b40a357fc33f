package app.model;

/**
 * Sleep posture trend: per-day minutes in each posture and off bed, the day timestamps, the
 * number of times off bed and the average label.
 */
public final class SleepPostureStats {
    public int[] supineMinutes;
    public int[] leftLateralMinutes;
    public int[] rightLateralMinutes;
    public int[] proneMinutes;
    public int[] otherMinutes;
    public int[] offBedMinutes;
    public long[] timestamps;
    public int offBedCount;
    public String averageLabel;
}
