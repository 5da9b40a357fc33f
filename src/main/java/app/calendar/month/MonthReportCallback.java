package app.calendar.month;

/**
 * Reports a failed month load of the calendar (host: the month pager, whose context shows the
 * message; see androidx.activity.o_2 kind 23).
 */
public final class MonthReportCallback {
    public final MonthPagerAdapter host;

    public MonthReportCallback(MonthPagerAdapter host) {
        this.host = host;
    }
}
