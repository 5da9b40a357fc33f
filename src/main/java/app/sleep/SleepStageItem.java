/*
 * An immutable pairing of one sleep stage with a highlight flag; SortComparator mode 0 orders
 * these items by stage start time.
 */
package app.sleep;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

/**
 * 睡眠阶段数据
 */
public final class SleepStageItem {

    public final SleepStageOuterClass.SleepStage stage;

    // 是否当前选中阶段
    public final boolean highlighted;

    public SleepStageItem(SleepStageOuterClass.SleepStage stage, boolean highlighted) {
        this.stage = stage;
        this.highlighted = highlighted;
    }
}
