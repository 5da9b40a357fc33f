/*
 * Mutable holder for a sleep stage with its level, drawing bounds and position; SortComparator
 * mode 1 sorts these.
 */
package app.sleep;

import android.graphics.RectF;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

public final class SleepStageSegment {
    public SleepStageOuterClass.SleepStage stage;
    public int level;
    public RectF bounds;
    public int position;
}
