/*
 * Turns a report's data into per-stage durations and whole-number percentage shares for the awake,
 * core, REM and deep stages. buildStageSummary fills one DurationAccumulator per stage. It uses
 * the report's aggregate duration fields when any of them is positive, and otherwise sums the
 * stage intervals. From these totals it derives integer percentages that sum to 100, with core
 * taking the remainder. Both maps go to a new SleepStageSummary.
 */
package app.breathing;

import com.google.protobuf.Timestamp;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

public abstract class SleepStageSummaries {

    static {
        EnumMap map = new EnumMap<>(SleepStageOuterClass.Stage.class);
        map.put(SleepStageOuterClass.Stage.STAGE_AWAKE, com.bumptech.glide.d_2.a.getString(R.string.status_awake));
        map.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, com.bumptech.glide.d_2.a.getString(R.string.sleeptime_core_sleep));
        map.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, com.bumptech.glide.d_2.a.getString(R.string.sleeptime_rem_sleep));
        map.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, com.bumptech.glide.d_2.a.getString(R.string.sleeptime_deep_sleep));
    }

    // Uses the report's duration fields when any is set, otherwise sums the individual stage intervals.
    public static SleepStageSummary buildStageSummary(ReportOuterClass.ReportData reportData) {
        // All four stages get an accumulator up front, so the summary always holds every key, even
        // for null or empty input.
        EnumMap durations = new EnumMap<>(SleepStageOuterClass.Stage.class);
        durations.put(SleepStageOuterClass.Stage.STAGE_AWAKE, new DurationAccumulator());
        durations.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, new DurationAccumulator());
        durations.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, new DurationAccumulator());
        durations.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, new DurationAccumulator());
        if (reportData != null) {
            long wasoSeconds = reportData.getWaso().getSeconds();
            long remSeconds = reportData.getRemSleepDuration().getSeconds();
            long coreSeconds = reportData.getCoreSleepDuration().getSeconds();
            long deepSeconds = reportData.getDeepSleepDuration().getSeconds();
            // Aggregates take priority and WASO counts as awake; zero fields add nothing because
            // addMillis ignores non-positive values.
            if (wasoSeconds > 0 || remSeconds > 0 || coreSeconds > 0 || deepSeconds > 0) {
                ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_AWAKE)).addMillis(wasoSeconds * 1000L);
                ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE)).addMillis(coreSeconds * 1000L);
                ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM)).addMillis(remSeconds * 1000L);
                ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP)).addMillis(deepSeconds * 1000L);
            } else {
                // Fallback path, taken only when all four aggregate fields are zero or negative.
                List<SleepStageOuterClass.SleepStage> sleepStageEntries = reportData.getSleepStagesList();
                if (sleepStageEntries != null && !sleepStageEntries.isEmpty()) {
                    for (SleepStageOuterClass.SleepStage sleepStageEntry : sleepStageEntries) {
                        SleepStageOuterClass.Stage stage = sleepStageEntry.getStage();
                        // Stages other than the four tracked ones are skipped.
                        if (!durations.containsKey(stage)) continue;
                        Timestamp start = sleepStageEntry.getTimeRange().getStartTime();
                        Timestamp end = sleepStageEntry.getTimeRange().getEndTime();
                        if (start == null || end == null) continue;
                        long startMillis = app.compat.TimestampUtils.toMillis(start);
                        long endMillis = app.compat.TimestampUtils.toMillis(end);
                        // Zero-length or reversed intervals are skipped.
                        if (endMillis <= startMillis) continue;
                        ((DurationAccumulator) durations.get(stage)).addMillis(endMillis - startMillis);
                    }
                }
            }
        }
        // Total across all four stages, in minutes, which is the base for every percentage.
        double totalMinutes = 0.0;
        for (DurationAccumulator duration : (Collection<DurationAccumulator>) durations.values()) {
            totalMinutes += (double) duration.totalMillis / 60000.0;
        }
        EnumMap counts = new EnumMap<>(SleepStageOuterClass.Stage.class);
        double wakePercent = 0.0;
        double remPercent = 0.0;
        double deepPercent = 0.0;
        // When nothing was recorded, the three shares stay 0 and core gets all 100.
        if (totalMinutes > 0.0) {
            wakePercent = (double) ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_AWAKE)).totalMillis / 60000.0 / totalMinutes * 100.0;
            remPercent = (double) ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM)).totalMillis / 60000.0 / totalMinutes * 100.0;
            deepPercent = (double) ((DurationAccumulator) durations.get(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP)).totalMillis / 60000.0 / totalMinutes * 100.0;
        }
        int wakeRounded = (int) Math.round(wakePercent);
        int remRounded = (int) Math.round(remPercent);
        int deepRounded = (int) Math.round(deepPercent);
        // Rounding can overshoot, e.g. 33.5, 33.5 and 33.0 round to 101. Flooring gives 99
        // instead, and core absorbs the 1.
        if (wakeRounded + remRounded + deepRounded > 100) {
            wakeRounded = (int) Math.floor(wakePercent);
            remRounded = (int) Math.floor(remPercent);
            deepRounded = (int) Math.floor(deepPercent);
        }
        // Core takes what is left, so the four counts sum to 100. Core is never negative, because
        // the three values used never total more than 100.
        int coreRounded = 100 - wakeRounded - remRounded - deepRounded;
        counts.put(SleepStageOuterClass.Stage.STAGE_AWAKE, wakeRounded);
        counts.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, remRounded);
        counts.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, deepRounded);
        counts.put(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE, coreRounded);

        return new SleepStageSummary(durations, counts);
    }
}
