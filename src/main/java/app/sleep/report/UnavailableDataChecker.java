/*
 * Checks whether a report marks the given data type as unavailable specifically because membership
 * is required. A null report, or one with no unavailable entries, returns false at once. Otherwise
 * the first entry matching both the type and that reason returns true.
 */
package app.sleep.report;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public abstract class UnavailableDataChecker {
    public static boolean isMembershipRequiredFor(ReportOuterClass.ReportData reportData, ReportOuterClass.UnavailableDataType unavailableDataType) {
        if (reportData == null || reportData.getUnavailableDataCount() == 0) {
            return false;
        }
        for (ReportOuterClass.ReportDataUnavailable reportDataUnavailable : reportData.getUnavailableDataList()) {
            // An entry for the same type with any other reason does not count, and the loop keeps
            // looking.
            if (reportDataUnavailable.getDataType() == unavailableDataType && reportDataUnavailable.getReason() == ReportOuterClass.DataUnavailableReason.DATA_UNAVAILABLE_REASON_MEMBERSHIP_REQUIRED) {
                return true;
            }
        }
        return false;
    }
}
