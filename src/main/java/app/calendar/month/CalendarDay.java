package app.calendar.month;

import java.util.Date;

/**
 * One cell of a month grid: its date (midnight, device time zone), whether it belongs to the
 * month shown (leading cells of the first week do not), and that night's sleep score and
 * efficiency when a report exists.
 */
public final class CalendarDay {
    public final Date date;
    public final boolean inMonth;
    public final boolean hasReport;
    public final int sleepScore;
    public final int efficiency;

    public CalendarDay(Date date, boolean inMonth, boolean hasReport, int sleepScore, int efficiency) {
        this.date = date;
        this.inMonth = inMonth;
        this.hasReport = hasReport;
        this.sleepScore = sleepScore;
        this.efficiency = efficiency;
    }

    public Date getDate() {
        return date;
    }
}
