/*
 * Conversation status with integer codes 1 to 4. fromRaw maps a code back to a status: for
 * example, 3 gives DELETED, while 0 or 7 match nothing and give ACTIVE.
 */
package com.smarthome.ai.model;

public enum AiConversationStatus {
    ACTIVE(1),
    PROCESSING(2),
    DELETED(3),
    EXPIRED_OR_MISSING(4);

    public final int raw;

    private AiConversationStatus(int raw) {
        this.raw = raw;
    }

    // Unknown values fall back to ACTIVE.
    public static AiConversationStatus fromRaw(int raw) {
        for (AiConversationStatus status : values()) {
            if (status.raw == raw) {
                return status;
            }
        }
        return ACTIVE;
    }
}
