/*
 * Sums positive millisecond spans into a public running total and ignores zero or negative inputs.
 */
package app.breathing;

public final class DurationAccumulator {
    public long totalMillis = 0;

    public final void addMillis(long millis) {
        if (millis > 0) {
            totalMillis += millis;
        }
    }
}
