@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.segment.analytics.kotlin.core.retry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

/**
 * Serializer provider for [RetryBehavior].
 * Uses createMarkedEnumSerializer with the serial names "retry" and "drop".
 */
object RetryBehaviorSerializerProvider : () -> KSerializer<RetryBehavior> {
    /**
     * Serial names are matched to entries by position, so RetryBehavior must keep its first two
     * constants in the order retry, then drop.
     */
    override fun invoke(): KSerializer<RetryBehavior> =
        createMarkedEnumSerializer("com.segment.analytics.kotlin.core.retry.RetryBehavior", RetryBehavior.entries.toTypedArray(), arrayOf(
            "retry",
            "drop"
        ), arrayOf(null, null)
        )
}
