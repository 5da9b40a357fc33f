package com.smarthome.membership.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MembershipInfoDto {
    @SerializedName("status")
    public String status;

    @SerializedName("valid_from")
    public Object valid_from;

    @SerializedName("expires_at")
    public Object expires_at;

    @SerializedName("last_transaction_id")
    public String last_transaction_id;

    private static boolean hasMembershipHistory(Long validFromMillis, Long expiresAtMillis,
                                                String lastTransactionId) {
        return validFromMillis != null
                || expiresAtMillis != null
                || (lastTransactionId != null && !lastTransactionId.trim().isEmpty());
    }

    private static MembershipStatus resolveStatus(String status, Long validFromMillis,
                                                  Long expiresAtMillis, String lastTransactionId) {
        // Named values take priority, and the numeric codes are tried only when the name does not
        // match.
        MembershipStatus parsed = MembershipStatus.fromServerValue(status);
        if (parsed != MembershipStatus.UNKNOWN) {
            return parsed;
        }
        if ("1".equals(status)) {
            return MembershipStatus.ACTIVE;
        }
        // Code 2 reads as EXPIRED when any history exists (a parsed time or a non-blank
        // transaction id), and as FREE otherwise.
        if ("2".equals(status)) {
            return hasMembershipHistory(validFromMillis, expiresAtMillis, lastTransactionId)
                    ? MembershipStatus.EXPIRED
                    : MembershipStatus.FREE;
        }
        return MembershipStatus.UNKNOWN;
    }

    private static Long parseTimeMillis(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            long raw = ((Number) value).longValue();
            // Values below 100000000000 are taken as seconds and scaled to milliseconds, so
            // 1700000000 becomes 1700000000000. Larger values are treated as milliseconds already.
            return raw < 100000000000L ? raw * 1000L : raw;
        }
        String text = String.valueOf(value).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            long raw = Long.parseLong(text);
            return raw < 100000000000L ? raw * 1000L : raw;
        } catch (NumberFormatException ignored) {
            // Fall through to date parsing.
        }
        // A trailing Z is rewritten as the numeric offset +0000 so that the offset patterns below
        // can parse UTC times.
        if (text.endsWith("Z")) {
            text = text.substring(0, text.length() - 1) + "+0000";
        }
        String[] patterns = new String[]{
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd HH:mm:ss"
        };
        // Patterns are tried in order and the first successful parse wins. The last pattern has no
        // offset, so it is read as UTC through the formatter's time zone.
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(text).getTime();
            } catch (ParseException ignored) {
                // Try the next supported backend time format.
            }
        }
        // Text that fails every pattern yields null, the same as a missing value, and
        // resolveStatus then treats it as no history.
        return null;
    }

    public MembershipInfo toDomain() {
        Long validFrom = parseTimeMillis(valid_from);
        Long expiresAt = parseTimeMillis(expires_at);
        // Times are parsed before the status so that code 2 can use them to tell EXPIRED from
        // FREE.
        return new MembershipInfo(resolveStatus(status, validFrom, expiresAt, last_transaction_id),
                validFrom,
                expiresAt,
                last_transaction_id);
    }
}
