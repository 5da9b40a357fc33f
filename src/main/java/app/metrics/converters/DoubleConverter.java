/*
 * Passes a Double aggregate value through unchanged; a non-Double input throws ClassCastException,
 * and unboxing throws NullPointerException on null.
 */
package app.metrics.converters;

import androidx.health.connect.client.aggregate.AggregateMetric;

public final class DoubleConverter implements AggregateMetric.Converter.FromDouble {
    @Override
    public final Object invoke(Object obj) {
        Double d = (Double) obj;
        d.doubleValue();
        return d;
    }
}
