/*
 * Message status codes run 0 to 3 and 10 to 13, with no constant for 4 to 9. fromRaw scans all
 * values: for example, 12 gives STREAMING, while 5 matches none and returns COMPLETED.
 */
package com.smarthome.ai.model;

public enum AiMessageStatus {
    LOCAL_SENDING(0),
    PROCESSING(1),
    COMPLETED(2),
    FAILED(3),
    SERVER_RECEIVED(10),
    ACCEPTED(11),
    STREAMING(12),
    NEEDS_REFRESH(13);

    public final int raw;

    private AiMessageStatus(int raw) {
        this.raw = raw;
    }

    // Unknown values fall back to COMPLETED.
    public static AiMessageStatus fromRaw(int raw) {
        for (AiMessageStatus aiMessageStatus : values()) {
            if (aiMessageStatus.raw == raw) {
                return aiMessageStatus;
            }
        }
        return COMPLETED;
    }
}
