/*
 * Picks the newest report in ReportCache whose soff falls within the last seven days and passes it
 * to HealthConnectSync.syncReport. The cache is copied while holding the ReportCache class lock,
 * and the selection and sync then run on that private copy without the lock.
 */
package com.smarthome.health;

import app.sleep.SortComparator;

import android.content.Context;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import app.compat.TimestampUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/** 从共享 Report 缓存里取最近 7 天内最新的一条，并同步到 Health Connect。 */
public abstract class LatestReportFinder {

    public static LatestReportResult findLatest(Context context) throws InterruptedException {
        LinkedHashMap cache = ReportCache.reports;
        ArrayList<ReportOuterClass.Report> recentReports;
        synchronized (ReportCache.class) {
            // Seven days is 7 × 86,400,000 = 604,800,000 ms before now; a report whose soff is
            // exactly at that bound is kept.
            long sevenDaysAgo = System.currentTimeMillis() - 7 * 86_400_000L;
            recentReports = new ArrayList<>();
            for (ReportOuterClass.Report r : (Collection<ReportOuterClass.Report>) ReportCache.reports.values()) {
                if (TimestampUtils.toMillis(r.getData().getSoff()) >= sevenDaysAgo) {
                    recentReports.add(r);
                }
            }
            recentReports.sort(new SortComparator(3));
        }

        ReportOuterClass.Report best = null;
        long bestTime = Long.MIN_VALUE;
        for (ReportOuterClass.Report report : recentReports) {
            if (!report.hasData()
                    || !report.getData().hasSoff()) continue;
            long endTime = TimestampUtils.toMillis(report.getData().getSoff());
            // The strict > keeps the earlier report in sorted order when two reports share the
            // same end time.
            if (best == null || endTime > bestTime) {
                best = report;
                bestTime = endTime;
            }
        }

        // With no qualifying report nothing is synced, and both result fields are null.
        if (best == null) {
            return new LatestReportResult(null, null);
        }
        SyncResult syncResult = HealthConnectSync.syncReport(context, best);
        return new LatestReportResult(best, syncResult);
    }
}
