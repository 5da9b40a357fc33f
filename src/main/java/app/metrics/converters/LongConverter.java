/*
 * Passes a Long aggregate value through unchanged; a wrong type throws ClassCastException, and
 * unboxing throws NullPointerException on null.
 */
package app.metrics.converters;

import androidx.health.connect.client.aggregate.AggregateMetric;

public final class LongConverter implements AggregateMetric.Converter.FromLong {
    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        l.longValue();
        return l;
    }
}
