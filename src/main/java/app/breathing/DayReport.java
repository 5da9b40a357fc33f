package app.breathing;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Date;

/**
 * One day of the home week strip: its date, sleep score, sleep efficiency (percent), report (null
 * when none) and whether the report is long enough to count.
 */
public final class DayReport {
    public final Date date;
    public final int sleepScore;
    public final int efficiency;
    public final ReportOuterClass.Report report;
    public final boolean valid;

    public DayReport(Date date, int sleepScore, int efficiency, ReportOuterClass.Report report, boolean valid) {
        this.date = date;
        this.sleepScore = sleepScore;
        this.efficiency = efficiency;
        this.report = report;
        this.valid = valid;
    }
}
