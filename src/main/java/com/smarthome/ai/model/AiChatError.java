/*
 * Unchecked error hierarchy for the AI chat client: an abstract RuntimeException base with six
 * final subclasses, one per failure kind, so callers can catch AiChatError or a single case. Each
 * subclass fixes its own message, Api also keeps the server's resultCode and msg, and
 * InvalidEnvelope can carry a parsing cause.
 */
package com.smarthome.ai.model;

public abstract class AiChatError extends RuntimeException {

    public AiChatError(String message) {
        super(message);
    }

    public AiChatError(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Api extends AiChatError {
        public final String msg;
        public final String resultCode;

        public Api(String resultCode, String msg) {
            // Both values are concatenated into the message, so a null code or message appears
            // there as "null".
            super("AI Chat REST 失败: code=" + resultCode + ", message=" + msg);
            this.resultCode = resultCode;
            this.msg = msg;
        }
    }

    public static final class InvalidEnvelope extends AiChatError {
        public InvalidEnvelope(Throwable cause) {
            super("AI WebSocket 信封无效", cause);
        }

        public InvalidEnvelope() {
            super("AI WebSocket 信封无效");
        }
    }

    public static final class AppInstanceBoundToOtherUser extends AiChatError {
        public AppInstanceBoundToOtherUser() {
            super("AI app_instance_id 已绑定到其他用户，需重新注册");
        }
    }

    public static final class MissingAppInstanceId extends AiChatError {
        public MissingAppInstanceId() {
            super("AI Chat 缺少 app_instance_id");
        }
    }

    public static final class MissingWebSocketUrl extends AiChatError {
        public MissingWebSocketUrl() {
            super("AI WebSocket URL 未配置");
        }
    }

    public static final class WebSocketDisconnected extends AiChatError {
        public WebSocketDisconnected() {
            super("AI WebSocket 未连接");
        }
    }
}
