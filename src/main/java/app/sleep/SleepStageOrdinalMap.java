/*
 * A lookup table indexed by Stage ordinal that gives 1 to 4 for awake, REM, core and deep, and 0
 * for any other constant. Each assignment sits in its own try block, so if a constant is missing
 * at runtime only its own slot is left at 0.
 */
package app.sleep;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

/**
 * Maps sleep stage enum constants to switch case indexes.
 */
public abstract class SleepStageOrdinalMap {
    /**
     * Sized from values() so that every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage = new int[SleepStageOuterClass.Stage.values().length];

    static {
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_AWAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_ASLEEP_REM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
