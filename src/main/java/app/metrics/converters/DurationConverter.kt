/*
 * Turns a Long millisecond count into a Duration for Health Connect; equality and hashing go only
 * by a reference to Duration.ofMillis, so both shared instances compare equal.
 */
package app.metrics.converters

import androidx.health.connect.client.aggregate.AggregateMetric
import java.time.Duration
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Long → Duration in milliseconds.
 */
class DurationConverter(
    @JvmField val kind: Int
) : AggregateMetric.Converter.FromLong<Duration>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is AggregateMetric.Converter.FromLong<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Rebuilt on every call, so equals and hashCode rely on references comparing by target method,
     * not identity.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, Duration::class.java, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0)

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun invoke(p1: Long): Duration {
        // For example, 1500 gives a Duration of 1.5 seconds.
        return java.time.Duration.ofMillis(p1)
    }

    companion object {
        @JvmField
        val primary = DurationConverter(0)

        @JvmField
        val secondary = DurationConverter(1)
    }
}
