/*
 * Holds the current membership snapshot along with where it came from, any error and when it was
 * built. The factory methods stamp the current time, and the constructor normalizes the info again
 * so expiry is rechecked at creation.
 */
package com.smarthome.membership.model;

public class MembershipState {
    /**
     * NONE goes with states that carry no info, such as those built by unknown.
     */
    public enum Source {
        NONE,

        LOCAL,

        SERVER,

        CACHE
    }

    public final MembershipInfo info;

    public final Source source;

    public final MembershipError error;

    public final long updatedAtMillis;

    public final String message;

    public MembershipState(MembershipInfo info, Source source, MembershipError error,
                           long updatedAtMillis, String message) {
        this.info = info == null ? null : info.normalize();
        this.source = source;
        this.error = error;
        this.updatedAtMillis = updatedAtMillis;
        this.message = message;
    }

    public static MembershipState freeLocal() {
        return new MembershipState(MembershipInfo.free(),
                Source.LOCAL,
                MembershipError.NONE,
                System.currentTimeMillis(),
                null);
    }

    public static MembershipState cache(MembershipInfo info) {
        return new MembershipState(info, Source.CACHE, MembershipError.NONE,
                System.currentTimeMillis(), null);
    }

    public static MembershipState server(MembershipInfo info) {
        return new MembershipState(info, Source.SERVER, MembershipError.NONE,
                System.currentTimeMillis(), null);
    }

    public static MembershipState unknown(MembershipError error, String message) {
        return new MembershipState(null, Source.NONE, error, System.currentTimeMillis(), message);
    }

    /**
     * A state with any error is not active, even if its info says ACTIVE.
     */
    public boolean isActive() {
        return info != null && info.isActive() && error == MembershipError.NONE;
    }

    /**
     * When info is missing, the status reported is UNKNOWN rather than FREE.
     */
    public MembershipStatus status() {
        return info == null ? MembershipStatus.UNKNOWN : info.status;
    }
}
