/*
 * Immutable pair of the chosen report and its sync result; findLatest sets both to null when no
 * report qualifies.
 */
package com.smarthome.health;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

/**
 * latest Report 查找结果：report 为 null 表示没有找到 Report。
 */
public final class LatestReportResult {
    public final ReportOuterClass.Report report;
    public final SyncResult summary;

    public LatestReportResult(ReportOuterClass.Report report, SyncResult summary) {
        this.report = report;
        this.summary = summary;
    }
}
