/*
 * Converts between epoch milliseconds and protobuf Timestamp at millisecond precision; 1500 ms
 * becomes 1 second plus 500000000 nanos and converts back to 1500.
 */
package app.compat;

import com.google.protobuf.Timestamp;

public abstract class TimestampUtils {
    public static Timestamp toTimestamp(long millis) {
        return Timestamp.newBuilder()
                .setSeconds(millis / 1000)
                .setNanos((int) ((millis % 1000) * 1000000))
                .build();
    }

    public static long toMillis(Timestamp timestamp) {
        return (timestamp.getSeconds() * 1000) + (timestamp.getNanos() / 1000000);
    }
}
