package com.smarthome.membership.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The membership gate: what the server's record means, and when a membership counts as active. */
public class MembershipRulesTest {
    /**
     * The date fields take plain Objects, so tests can pass a long, a blank string or null.
     */
    private static MembershipInfoDto dto(String status, Object validFrom, Object expiresAt, String transaction) {
        MembershipInfoDto dto = new MembershipInfoDto();
        dto.status = status;
        dto.valid_from = validFrom;
        dto.expires_at = expiresAt;
        dto.last_transaction_id = transaction;
        return dto;
    }

    @Test
    public void serverRecordIsReadInSecondsOrMillisAndLegacyCodes() {
        long future = System.currentTimeMillis() / 1000L + 86_400L;
        MembershipInfo active = dto("active", null, future, "t1").toDomain();
        assertEquals(MembershipStatus.ACTIVE, active.status);
        assertEquals(Long.valueOf(future * 1000L), active.expiresAtMillis);

        // Legacy code "1" is active on its own, while code "2" depends on whether a last
        // transaction id is present.
        assertEquals(MembershipStatus.ACTIVE, dto("1", null, null, null).toDomain().status);
        assertEquals("code 2 with history is an expired member", MembershipStatus.EXPIRED,
                dto("2", null, null, "t1").toDomain().status);
        assertEquals("code 2 without history never paid", MembershipStatus.FREE,
                dto("2", null, " ", null).toDomain().status);
    }

    @Test
    public void activeOnlyBeforeExpiryAndWithoutError() {
        long past = System.currentTimeMillis() - 1_000L;
        // The constructor itself turns ACTIVE with an expiry already passed into EXPIRED.
        MembershipInfo lapsed = new MembershipInfo(MembershipStatus.ACTIVE, null, past, "t1");
        assertEquals(MembershipStatus.EXPIRED, lapsed.status);
        assertFalse(MembershipState.server(lapsed).isActive());

        // ACTIVE with no expiry counts as active, but a NETWORK_UNAVAILABLE error on the state
        // overrides that.
        MembershipInfo paid = new MembershipInfo(MembershipStatus.ACTIVE, null, null, "t1");
        assertTrue(MembershipState.server(paid).isActive());
        assertFalse(new MembershipState(paid, MembershipState.Source.SERVER,
                MembershipError.NETWORK_UNAVAILABLE, 0L, null).isActive());
        assertFalse(MembershipState.freeLocal().isActive());
    }
}
