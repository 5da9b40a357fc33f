/*
 * Gson models for the AI WebSocket protocol. The top-level fields describe one frame: kind and
 * type strings name it, request_id and correlation_id tie it to a request, and payload stays an
 * untyped map. The nested payload classes describe typed shapes for particular payloads. Outgoing
 * chat messages use SendEnvelope, which presets kind "request" and type "ai.chat.send", so a
 * caller supplies only a request id and a SendPayload.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** WebSocket 顶层事件信封。 */
public class AiRealtimeEnvelope {

    /**
     * Constants for the type field, grouped under the ai.chat. and sys. prefixes. The private
     * constructor blocks instantiation, and CHAT_SEND is SendEnvelope's default.
     */
    public static final class Type {
        public static final String CHAT_SEND = "ai.chat.send";
        public static final String CHAT_STARTED = "ai.chat.started";

        private Type() {
        }

        public static final String CHAT_DELTA = "ai.chat.delta";
        public static final String CHAT_COMPLETED = "ai.chat.completed";
        public static final String CHAT_FAILED = "ai.chat.failed";
        public static final String CHAT_DELETED = "ai.chat.deleted";
        public static final String SYS_ACK = "sys.ack";
        public static final String SYS_ERROR = "sys.error";
    }

    /**
     * Constants for the kind field; REQUEST is SendEnvelope's default, and the class cannot be
     * instantiated.
     */
    public static final class Kind {
        public static final String REQUEST = "request";
        public static final String ACK = "ack";
        public static final String ERROR = "error";
        public static final String EVENT = "event";

        private Kind() {
        }

    }

    @SerializedName("kind")
    public String kind;
    @SerializedName("type")
    public String type;
    @SerializedName("request_id")
    public String request_id;
    @SerializedName("correlation_id")
    public String correlation_id;
    /**
     * Left as a generic map, so Gson parses nested JSON objects into maps and numbers into Double;
     * reading a typed payload needs a separate conversion.
     */
    @SerializedName("payload")
    public Map<String, Object> payload;
    @SerializedName("error")
    public RealtimeError error;
    /**
     * Boxed Long, so null means the key was absent rather than 0.
     */
    @SerializedName("sent_at")
    public Long sent_at;

    /**
     * A piece of streamed text with its sequence number. sequence is a primitive, so a missing key
     * reads as 0 and cannot be told apart from a real 0.
     */
    public static class DeltaPayload {
        @SerializedName("conversation_id")
        public String conversation_id;
        @SerializedName("message_id")
        public String message_id;
        @SerializedName("delta")
        public String delta;
        @SerializedName("sequence")
        public int sequence;
    }

    /**
     * last_delta_sequence is also a primitive int defaulting to 0; error is null unless present.
     */
    public static class TerminalPayload {
        @SerializedName("conversation_id")
        public String conversation_id;
        @SerializedName("last_delta_sequence")
        public int last_delta_sequence;
        @SerializedName("error")
        public RealtimeError error;
    }

    /**
     * accepted defaults to false and server_received_at to 0 when the keys are missing.
     */
    public static class AckPayload {
        @SerializedName("accepted")
        public boolean accepted;
        @SerializedName("message_id")
        public String message_id;
        @SerializedName("server_received_at")
        public long server_received_at;
    }

    public static class StartedPayload {
        @SerializedName("conversation_id")
        public String conversation_id;
    }

    public static class UserMessagePayload {
        @SerializedName("conversation_id")
        public String conversation_id;
        @SerializedName("message_id")
        public String message_id;
        @SerializedName("content")
        public String content;
        @SerializedName("created_at")
        public long created_at;
    }

    public static class DeletedPayload {
        @SerializedName("conversation_id")
        public String conversation_id;
    }

    public static class RealtimeError {
        @SerializedName("code")
        public String code;
        @SerializedName("message")
        public String message;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is omitted.
         */
        @SerializedName("retryable")
        public Boolean retryable;
    }

    /**
     * Field initializers set kind and type before the constructor body runs, so every instance
     * starts as a chat-send request; only request_id and payload come from the caller. Unlike
     * AiRealtimeEnvelope, it has no correlation_id, error or sent_at.
     */
    public static class SendEnvelope {
        @SerializedName("kind")
        public String kind = Kind.REQUEST;
        @SerializedName("type")
        public String type = Type.CHAT_SEND;
        @SerializedName("request_id")
        public String request_id;
        @SerializedName("payload")
        public SendPayload payload;

        public SendEnvelope(String requestId, SendPayload payload) {
            this.request_id = requestId;
            this.payload = payload;
        }
    }

    /**
     * Gson skips null fields by default when serializing, so a null conversation_id is left out of
     * the JSON.
     */
    public static class SendPayload {
        @SerializedName("conversation_id")
        public String conversation_id;
        @SerializedName("message")
        public String message;

        public SendPayload(String conversationId, String message) {
            this.conversation_id = conversationId;
            this.message = message;
        }
    }
}
