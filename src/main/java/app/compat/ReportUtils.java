/*
 * Decides which of two sleep reports to keep. A report generated by switching the sleep scenario
 * beats any other report, and between two reports of the same kind the earlier sleep start wins.
 */
package app.compat;

import com.google.protobuf.Timestamp;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public abstract class ReportUtils {
    public static long getSleepStartMillis(ReportOuterClass.Report report) {
        long startMillis = Long.MAX_VALUE;
        if (report == null || report.getData() == null) {
            return startMillis;
        }
        try {
            Timestamp timestamp = report.getData().getSoff();
            if (timestamp != null) {
                // Only the whole seconds of the soff timestamp count; the nanosecond part is
                // dropped.
                startMillis = timestamp.getSeconds() * 1000;
            }
        } catch (Exception ignored) {
            // Keep unknown timestamps last.
        }
        return startMillis;
    }

    public static boolean shouldReplace(ReportOuterClass.Report current, ReportOuterClass.Report candidate) {
        if (current == null) {
            return true;
        }
        boolean currentScenario = current.getMeta() != null && current.getMeta().getGenerationMode() == ReportOuterClass.GenerationMode.GENERATION_MODE_SWITCH_SLEEP_SCENARIO;
        boolean candidateScenario = candidate.getMeta() != null && candidate.getMeta().getGenerationMode() == ReportOuterClass.GenerationMode.GENERATION_MODE_SWITCH_SLEEP_SCENARIO;
        if (candidateScenario && !currentScenario) {
            return true;
        }
        // This is reached when both reports or neither are scenario reports, and a tie keeps
        // current; if only current is a scenario report, it is kept.
        if (candidateScenario || !currentScenario) {
            return getSleepStartMillis(candidate) < getSleepStartMillis(current);
        }
        return false;
    }
}
