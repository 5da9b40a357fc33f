package app.model;

/**
 * Sleep regularity trend: per-day sleep start and end times and the text describing their spread.
 */
public final class Tag {
    public long[] starts;
    public long[] ends;
    public String name;
}
