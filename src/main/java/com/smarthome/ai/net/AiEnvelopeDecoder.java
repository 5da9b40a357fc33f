/*
 * Turns one inbound realtime JSON string into a typed AiRealtimeEvent, or into null when the text
 * cannot be used. decode parses the root object and reads its kind, type and correlation_id
 * through optString. It then switches on type to pick both the payload class that parsePayload
 * builds from the "payload" member and the event subtype that wraps it. Empty input, unknown
 * types, missing fields and thrown exceptions all end in null, so callers need a single null
 * check.
 */
package com.smarthome.ai.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smarthome.ai.model.AiChatError;
import com.smarthome.ai.model.AiRealtimeEnvelope;
import com.smarthome.ai.model.AiRealtimeEvent;

/** Decodes inbound AI realtime wire strings into [AiRealtimeEvent]. */
public class AiEnvelopeDecoder {
    private static final String TAG = "AiEnvelopeDecoder";
    private static final Gson GSON = new Gson();

    private AiEnvelopeDecoder() {}

    public static AiRealtimeEvent decode(String rawJson) {
        if (TextUtils.isEmpty(rawJson)) return null;
        try {
            // getAsJsonObject throws when the top-level value is not an object, such as "[]" or a
            // bare string, and the catch below turns that into null.
            JsonObject root = JsonParser.parseString(rawJson).getAsJsonObject();
            String kind = optString(root, "kind");
            String type = optString(root, "type");
            String correlationId = optString(root, "correlation_id");
            // type drives the whole dispatch; kind is consulted only for ai.chat.send.
            if (TextUtils.isEmpty(type)) return null;
            switch (type) {
                case "sys.ack": {
                    // Most cases reject a missing correlation_id. sys.error and ai.chat.deleted do
                    // not, and a Deleted event carries no correlation id at all.
                    if (TextUtils.isEmpty(correlationId)) return null;
                    AiRealtimeEnvelope.AckPayload p =
                            parsePayload(root, AiRealtimeEnvelope.AckPayload.class);
                    return p == null ? null : new AiRealtimeEvent.Ack(correlationId, p);
                }
                case "sys.error": {
                    // The error is read from the top-level "error" member rather than from
                    // "payload", and the resulting SystemError may hold a null correlationId.
                    AiRealtimeEnvelope.RealtimeError err = null;
                    if (root.has("error") && !root.get("error").isJsonNull()) {
                        err = GSON.fromJson(root.get("error"),
                                AiRealtimeEnvelope.RealtimeError.class);
                    }
                    if (err == null) return null;
                    return new AiRealtimeEvent.SystemError(correlationId, err);
                }
                case "ai.chat.started": {
                    if (TextUtils.isEmpty(correlationId)) return null;
                    AiRealtimeEnvelope.StartedPayload p =
                            parsePayload(root, AiRealtimeEnvelope.StartedPayload.class);
                    return p == null ? null : new AiRealtimeEvent.Started(correlationId, p);
                }
                case "ai.chat.delta": {
                    if (TextUtils.isEmpty(correlationId)) return null;
                    AiRealtimeEnvelope.DeltaPayload p =
                            parsePayload(root, AiRealtimeEnvelope.DeltaPayload.class);
                    return p == null ? null : new AiRealtimeEvent.Delta(correlationId, p);
                }
                case "ai.chat.completed": {
                    if (TextUtils.isEmpty(correlationId)) return null;
                    AiRealtimeEnvelope.TerminalPayload p =
                            parsePayload(root, AiRealtimeEnvelope.TerminalPayload.class);
                    return p == null ? null : new AiRealtimeEvent.Completed(correlationId, p);
                }
                case "ai.chat.failed": {
                    if (TextUtils.isEmpty(correlationId)) return null;
                    AiRealtimeEnvelope.TerminalPayload p =
                            parsePayload(root, AiRealtimeEnvelope.TerminalPayload.class);
                    return p == null ? null : new AiRealtimeEvent.Failed(correlationId, p);
                }
                case "ai.chat.deleted": {
                    AiRealtimeEnvelope.DeletedPayload p =
                            parsePayload(root, AiRealtimeEnvelope.DeletedPayload.class);
                    return p == null ? null : new AiRealtimeEvent.Deleted(p);
                }
                case "ai.chat.send": {
                    // A send frame becomes a UserMessage only when kind is exactly "event"; any
                    // other kind, or none, yields null.
                    if (!"event".equals(kind)) return null;
                    if (TextUtils.isEmpty(correlationId)) return null;
                    AiRealtimeEnvelope.UserMessagePayload p =
                            parsePayload(root, AiRealtimeEnvelope.UserMessagePayload.class);
                    return p == null ? null : new AiRealtimeEvent.UserMessage(correlationId, p);
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            new AiChatError.InvalidEnvelope(t);
            return null;
        }
    }

    private static String optString(JsonObject obj, String key) {
        // A missing key and a JSON null both give null. getAsString converts numbers, so
        // "correlation_id": 12 yields "12", but it throws on an object or array, which decode
        // turns into a null result.
        return obj != null && obj.has(key) && !obj.get(key).isJsonNull()
                ? obj.get(key).getAsString() : null;
    }

    private static <T> T parsePayload(JsonObject root, Class<T> cls) {
        // An absent or JSON-null "payload" gives null, which each case maps to a null event. A
        // payload whose shape does not fit cls throws and is caught in decode.
        if (!root.has("payload") || root.get("payload").isJsonNull()) return null;
        return GSON.fromJson(root.get("payload"), cls);
    }
}
