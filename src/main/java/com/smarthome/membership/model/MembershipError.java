/*
 * Sorts membership failures into error kinds by mapping a server result code and an HTTP status to
 * one enum value.
 */
package com.smarthome.membership.model;

import java.util.Locale;

public enum MembershipError {
    NONE,
    MEMBERSHIP_REQUIRED,
    FEATURE_DISABLED,
    NETWORK_UNAVAILABLE,
    INVALID_REDEMPTION_CODE,
    REDEEM_FAILED,
    UNKNOWN;

    /**
     * An HTTP 403 wins over any code. Otherwise the code is trimmed, dashes and dots become
     * underscores and the result is upper-cased, so "member-required" matches MEMBERSHIP_REQUIRED
     * by substring.
     */
    public static MembershipError fromCode(String code, int httpCode) {
        if (httpCode == 403) {
            return MEMBERSHIP_REQUIRED;
        }
        if (code == null || code.trim().isEmpty()) {
            return UNKNOWN;
        }
        String normalized = code.trim()
                .replace('-', '_')
                .replace('.', '_')
                .toUpperCase(Locale.US);
        if (normalized.contains("MEMBERSHIP_REQUIRED") || normalized.contains("MEMBER_REQUIRED")) {
            return MEMBERSHIP_REQUIRED;
        }
        if (normalized.contains("FEATURE_DISABLED") || normalized.contains("FEATURE_UNAVAILABLE")) {
            return FEATURE_DISABLED;
        }
        // This check runs before the broader REDEEM test below, so "invalid.redemption" gives
        // INVALID_REDEMPTION_CODE rather than REDEEM_FAILED.
        if (normalized.contains("INVALID_REDEMPTION") || normalized.contains("INVALID_CODE")) {
            return INVALID_REDEMPTION_CODE;
        }
        if (normalized.contains("REDEEM") || normalized.contains("REDEMPTION")) {
            return REDEEM_FAILED;
        }
        return UNKNOWN;
    }
}
