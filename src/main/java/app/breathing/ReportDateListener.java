package app.breathing;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Date;

/**
 * Told which day the week strip selected and that day's report (null when there is none).
 */
public interface ReportDateListener {
    void onReportLoaded(ReportOuterClass.Report report, Date date);
}
