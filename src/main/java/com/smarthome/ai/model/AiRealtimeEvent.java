/*
 * Defines the kinds of realtime chat event, each a final subclass that pairs an envelope payload
 * with the correlation id it belongs to. The socket client decodes each incoming text frame into
 * one of these and publishes it. Subscribers tell the kinds apart with instanceof and read the
 * public final fields directly. Deleted is the one kind without a correlation id, and SystemError
 * carries an error instead of a payload.
 */
package com.smarthome.ai.model;

public abstract class AiRealtimeEvent {
    /**
     * Private, so only the classes nested here can extend it, which keeps the set of event kinds
     * fixed to the ones below.
     */
    private AiRealtimeEvent() {
    }

    public static final class Deleted extends AiRealtimeEvent {
        public final AiRealtimeEnvelope.DeletedPayload payload;

        public Deleted(AiRealtimeEnvelope.DeletedPayload payload) {
            this.payload = payload;
        }
    }

    public static final class Failed extends AiRealtimeEvent {
        public final String correlationId;
        /**
         * Failed and Completed both carry a TerminalPayload, so only the class tells whether the
         * exchange ended in error or in success.
         */
        public final AiRealtimeEnvelope.TerminalPayload payload;

        public Failed(String correlationId, AiRealtimeEnvelope.TerminalPayload payload) {
            this.correlationId = correlationId;
            this.payload = payload;
        }
    }

    public static final class Completed extends AiRealtimeEvent {
        public final String correlationId;
        public final AiRealtimeEnvelope.TerminalPayload payload;

        public Completed(String correlationId, AiRealtimeEnvelope.TerminalPayload payload) {
            this.correlationId = correlationId;
            this.payload = payload;
        }
    }

    public static final class Delta extends AiRealtimeEvent {
        public final String correlationId;
        public final AiRealtimeEnvelope.DeltaPayload payload;

        public Delta(String correlationId, AiRealtimeEnvelope.DeltaPayload payload) {
            this.correlationId = correlationId;
            this.payload = payload;
        }
    }

    public static final class Started extends AiRealtimeEvent {
        public final String correlationId;
        public final AiRealtimeEnvelope.StartedPayload payload;

        public Started(String correlationId, AiRealtimeEnvelope.StartedPayload payload) {
            this.correlationId = correlationId;
            this.payload = payload;
        }
    }

    public static final class Ack extends AiRealtimeEvent {
        /**
         * Fields are set once in the constructor and never change, and null arguments are stored
         * as given.
         */
        public final String correlationId;
        public final AiRealtimeEnvelope.AckPayload payload;

        public Ack(String correlationId, AiRealtimeEnvelope.AckPayload payload) {
            this.correlationId = correlationId;
            this.payload = payload;
        }
    }

    public static final class UserMessage extends AiRealtimeEvent {
        public final String correlationId;
        public final AiRealtimeEnvelope.UserMessagePayload payload;

        public UserMessage(String correlationId, AiRealtimeEnvelope.UserMessagePayload payload) {
            this.correlationId = correlationId;
            this.payload = payload;
        }
    }

    public static final class SystemError extends AiRealtimeEvent {
        public final String correlationId;
        public final AiRealtimeEnvelope.RealtimeError error;

        public SystemError(String correlationId, AiRealtimeEnvelope.RealtimeError error) {
            this.correlationId = correlationId;
            this.error = error;
        }
    }
}
