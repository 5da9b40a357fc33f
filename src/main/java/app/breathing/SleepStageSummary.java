/*
 * Holds per-stage duration accumulators and percentage counts. Both maps are copied at
 * construction, but the accumulators themselves are shared with the caller.
 */
package app.breathing;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import java.util.EnumMap;

public final class SleepStageSummary {
    public final EnumMap durationsByStage;
    public final EnumMap countsByStage;

    public SleepStageSummary(EnumMap durations, EnumMap counts) {
        durationsByStage = new EnumMap<>(durations);
        countsByStage = new EnumMap<>(counts);
    }

    /**
     * Whole hours, truncated, e.g. 5,400,000 ms gives 1; a stage that is absent gives 0.
     */
    public final int getHours(SleepStageOuterClass.Stage stage) {
        EnumMap durations = durationsByStage;
        if (durations.containsKey(stage)) {
            return (int) (((DurationAccumulator) durations.get(stage)).totalMillis / 3600000L);
        }
        return 0;
    }

    /**
     * Minutes past the whole hours, e.g. 90 minutes gives 30.
     */
    public final int getMinutes(SleepStageOuterClass.Stage stage) {
        EnumMap durations = durationsByStage;
        if (durations.containsKey(stage)) {
            return (int) (((DurationAccumulator) durations.get(stage)).totalMillis / 60000L) % 60;
        }
        return 0;
    }

    /**
     * Returns 0 for a stage that has no count.
     */
    public final int getCount(SleepStageOuterClass.Stage stage) {
        return (Integer) countsByStage.getOrDefault(stage, 0);
    }
}
