package app.model;

/**
 * Trend summary of a period against the one before: average sleep score (startRow / startCol),
 * average sleep efficiency (endRow / endCol) and average sleep duration text (startKey / endKey),
 * current period first.
 */
public final class Range {
    public int startRow;
    public int endRow;
    public String startKey;
    public int startCol;
    public int endCol;
    public String endKey;
}
