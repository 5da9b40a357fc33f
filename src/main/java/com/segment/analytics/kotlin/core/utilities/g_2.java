/*
 * Each thread gets its own SimpleDateFormat, since that class is not thread-safe. The pattern adds
 * milliseconds and a zone name, and both the zone and Locale.ROOT are fixed, so output never
 * varies with device settings.
 */
package com.segment.analytics.kotlin.core.utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

// Per-thread formatter for ISO 8601 timestamps in UTC.
public final class g_2 extends ThreadLocal<DateFormat> {
    @Override
    public final DateFormat initialValue() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSSzzz", Locale.ROOT);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat;
    }
}
