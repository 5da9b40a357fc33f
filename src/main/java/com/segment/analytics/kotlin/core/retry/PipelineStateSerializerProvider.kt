/*
 * Supplies a serializer for PipelineState on each call; the suppression lets this file use an
 * internal kotlinx.serialization enum builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.segment.analytics.kotlin.core.retry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Serializer provider for [PipelineState].
 * Uses createSimpleEnumSerializer.
 */
object PipelineStateSerializerProvider : () -> KSerializer<PipelineState> {
    /**
     * A new serializer is built on every invoke, named by the enum's qualified name.
     */
    override fun invoke(): KSerializer<PipelineState> =
        createSimpleEnumSerializer("com.segment.analytics.kotlin.core.retry.PipelineState", PipelineState.entries.toTypedArray())
}
