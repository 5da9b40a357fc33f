/*
 * Decodes HttpConfig leniently: input is read as a generic JSON element, and non-objects or any
 * exception yield the default HttpConfig. Otherwise a private surrogate is decoded, its rate limit
 * values are clamped and its backoff surrogate is converted. Encoding fills the same surrogate, so
 * both directions share one descriptor.
 */
package com.segment.analytics.kotlin.core.retry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Custom serializer for [HttpConfig] that falls back to the defaults when the input
 * is not a JSON object or cannot be decoded, and clamps the rate limit values.
 *
 * Uses a [HttpConfigSurrogate] internal data class with [@Serializable].
 */
internal object HttpConfigSerializer : KSerializer<HttpConfig> {
    /**
     * Unknown keys are skipped, so extra fields do not make decoding fall back to defaults.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val descriptor = HttpConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): HttpConfig {
        return try {
            val jsonElement = decoder.decodeSerializableValue(kotlinx.serialization.json.JsonElement.serializer())
            // For example, an array or a string returns all defaults instead of throwing.
            if (jsonElement !is JsonObject) return HttpConfig()

            val surrogate = json.decodeFromJsonElement(HttpConfigSurrogate.serializer(), jsonElement)
            // For example, maxRetryCount 5000 becomes 1000 and maxRetryInterval 0 becomes 1; other
            // fields are kept.
            val rateLimitConfig = surrogate.rateLimitConfig.let { rl ->
                rl.copy(
                    maxRetryCount = rl.maxRetryCount.coerceIn(0, 1000),
                    maxRetryInterval = rl.maxRetryInterval.coerceIn(1, 3600),
                )
            }
            HttpConfig(
                rateLimitConfig = rateLimitConfig,
                backoffConfig = surrogate.backoffConfig.toBackoffConfig(),
            )
        } catch (_: Exception) {
            // Any failure, including in the backoff conversion, falls back to defaults.
            HttpConfig()
        }
    }

    override fun serialize(encoder: Encoder, value: HttpConfig) {
        val surrogate = HttpConfigSurrogate(
            rateLimitConfig = value.rateLimitConfig,
            backoffConfig = value.backoffConfig,
        )
        encoder.encodeSerializableValue(HttpConfigSurrogate.serializer(), surrogate)
    }

    @Serializable
    private data class HttpConfigSurrogate(
        val rateLimitConfig: RateLimitConfig = RateLimitConfig(),
        val backoffConfig: BackoffConfigSurrogate = BackoffConfigSurrogate(),
    )
}
