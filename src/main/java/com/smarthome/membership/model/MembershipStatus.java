/*
 * Membership status enum that parses the server's lowercase status names case-insensitively and
 * writes them back out.
 */
package com.smarthome.membership.model;

import java.util.Locale;

public enum MembershipStatus {
    FREE,
    ACTIVE,
    EXPIRED,
    UNKNOWN;

    /**
     * Input is trimmed and lower-cased, so " Active " gives ACTIVE. Null or unrecognized text
     * gives UNKNOWN and never throws.
     */
    public static MembershipStatus fromServerValue(String value) {
        if (value == null) {
            return UNKNOWN;
        }
        String normalized = value.trim().toLowerCase(Locale.US);
        if ("active".equals(normalized)) {
            return ACTIVE;
        }
        if ("expired".equals(normalized)) {
            return EXPIRED;
        }
        if ("free".equals(normalized)) {
            return FREE;
        }
        return UNKNOWN;
    }

    public String toServerValue() {
        switch (this) {
            case ACTIVE:
                return "active";
            case EXPIRED:
                return "expired";
            case FREE:
                return "free";
            // UNKNOWN is written as "unknown", which fromServerValue maps back to UNKNOWN.
            case UNKNOWN:
            default:
                return "unknown";
        }
    }
}
