package app.calendar.month;

import java.util.List;

/**
 * A loaded month of the calendar: its grid cells, Monday first.
 */
public final class MonthData {
    public final List<CalendarDay> days;

    public MonthData(List<CalendarDay> days) {
        this.days = days;
    }
}
