/*
 * Message author with integer codes 1 and 2. fromRaw returns the matching role: for example, 2
 * gives ASSISTANT and any other code gives USER.
 */
package com.smarthome.ai.model;

public enum AiMessageRole {
    USER(1),
    ASSISTANT(2);

    public final int raw;

    private AiMessageRole(int raw) {
        this.raw = raw;
    }

    // Unknown values fall back to USER.
    public static AiMessageRole fromRaw(int raw) {
        for (AiMessageRole role : values()) {
            if (role.raw == raw) {
                return role;
            }
        }
        return USER;
    }
}
