/*
 * Supplies a serializer for DropReason on each call; the suppression lets this file use an
 * internal kotlinx.serialization enum builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.segment.analytics.kotlin.core.retry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Serializer provider for [DropReason].
 * Uses createSimpleEnumSerializer.
 */
object DropReasonSerializerProvider : () -> KSerializer<DropReason> {
    /**
     * A new serializer is built on every invoke; nothing is cached.
     */
    override fun invoke(): KSerializer<DropReason> =
        createSimpleEnumSerializer("com.segment.analytics.kotlin.core.retry.DropReason", DropReason.entries.toTypedArray())
}
