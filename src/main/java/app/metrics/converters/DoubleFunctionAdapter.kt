/*
 * Wraps a Kotlin function reference as a Health Connect Double converter: invoke forwards to it,
 * and equals and hashCode both go by it.
 */
package app.metrics.converters

import androidx.health.connect.client.aggregate.AggregateMetric
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class DoubleFunctionAdapter(function: kotlin.Function1<*, *>) :
        AggregateMetric.Converter.FromDouble<Any>, FunctionAdapter {

    @JvmField
    val function: FunctionReferenceImpl

    init {
        this.function = function as FunctionReferenceImpl
    }

    override fun equals(other: Any?): Boolean {
        // Equal only when the other side is a Double converter exposing an equal delegate; a
        // non-adapter yields null, which never equals the reference.
        return other is AggregateMetric.Converter.FromDouble<*>
                && this.function == (other as? FunctionAdapter)?.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Double): Any {
        return (function as kotlin.Function1<Double, Any>).invoke(p1)
    }
}
