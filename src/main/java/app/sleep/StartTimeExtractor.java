/*
 * Reads the seconds of a record's start time as a long. Kind 0 takes a SleepStage's time range.
 * Other kinds take a SleepPosture's interval.
 */
package app.sleep;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import java.util.function.ToLongFunction;

public final class StartTimeExtractor implements ToLongFunction {

    public final int kind;

    public StartTimeExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object object) {
        // If kind does not match the object's type, the cast throws ClassCastException. For
        // example, kind 1 given a SleepStage throws.
        switch (kind) {
            case 0: {
                SleepStageOuterClass.SleepStage stage = (SleepStageOuterClass.SleepStage) object;
                // Only the seconds part is returned, so two starts within the same second give
                // equal values.
                return stage.getTimeRange().getStartTime().getSeconds();
            }
            case 1: {
                return ((SleepPostureOuterClass.SleepPosture) object).getInterval().getStartTime().getSeconds();
            }
            default: {
                return ((SleepPostureOuterClass.SleepPosture) object).getInterval().getStartTime().getSeconds();
            }
        }
    }
}
