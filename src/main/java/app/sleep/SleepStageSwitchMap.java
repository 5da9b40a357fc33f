/*
 * Builds a lookup table once, when the class loads. The table is indexed by the ordinal of a sleep
 * stage and gives case numbers 1 to 4 for awake, REM, core and deep sleep. Other stages keep the
 * default 0. Each NoSuchFieldError catch lets the table still build if the enum lacks that
 * constant at run time, and that entry stays 0.
 */
package app.sleep;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

/**
 * Maps sleep stages to the case numbers used when switching over them.
 */
public abstract class SleepStageSwitchMap {
    /**
     * The table is sized to the enum's value count, so every ordinal is a valid index. For
     * example, the slot for STAGE_ASLEEP_CORE holds 3.
     */
    public static final int[] $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage = new int[SleepStageOuterClass.Stage.values().length];

    static {
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_AWAKE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_ASLEEP_REM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_stage$v2$SleepStageOuterClass$Stage[SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
