/*
 * Callback for a report fetch: the report, possibly null, and a success flag.
 */
package app.breathing;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public interface ReportResultListener {
    void onReportResult(ReportOuterClass.Report report, boolean success);
}
