/*
 * Immutable membership snapshot whose status is corrected on construction, so an ACTIVE status
 * with an expiry time already passed is stored as EXPIRED.
 */
package com.smarthome.membership.model;

public class MembershipInfo {
    public final MembershipStatus status;

    public final Long validFromMillis;

    public final Long expiresAtMillis;

    public final String lastTransactionId;

    public MembershipInfo(MembershipStatus status, Long validFromMillis, Long expiresAtMillis,
                          String lastTransactionId) {
        this.status = normalizeStatus(status, expiresAtMillis);
        this.validFromMillis = validFromMillis;
        this.expiresAtMillis = expiresAtMillis;
        this.lastTransactionId = lastTransactionId;
    }

    public static MembershipInfo free() {
        return new MembershipInfo(MembershipStatus.FREE, null, null, null);
    }

    /**
     * A null expiry means no end, so ACTIVE stays ACTIVE. An expiry equal to the current time
     * already counts as expired.
     */
    private static MembershipStatus normalizeStatus(MembershipStatus status, Long expiresAtMillis) {
        if (status == MembershipStatus.ACTIVE && expiresAtMillis != null
                && expiresAtMillis <= System.currentTimeMillis()) {
            return MembershipStatus.EXPIRED;
        }
        return status;
    }

    public boolean isActive() {
        return status == MembershipStatus.ACTIVE;
    }

    /**
     * Rebuilds the object so the expiry check runs again against the current clock, which turns a
     * stale ACTIVE snapshot into EXPIRED.
     */
    public MembershipInfo normalize() {
        return new MembershipInfo(status, validFromMillis, expiresAtMillis, lastTransactionId);
    }
}
