/*
 * Predicate whose test is chosen by resourceId: 0 matches a SleepStage whose stage equals the
 * stored Stage, and any other id matches a String equal to the stored value.
 */
package app.breathing;

import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import java.util.function.Predicate;

public final class PredicateFilter implements Predicate {
    public final Object mValue;
    public final int resourceId;

    public PredicateFilter(Object value, int id) {
        this.resourceId = id;
        this.mValue = value;
    }

    @Override
    public final boolean test(Object compare) {
        switch (this.resourceId) {
            case 0:
                SleepStageOuterClass.SleepStage ss = (SleepStageOuterClass.SleepStage) compare;
                // Stage is compared by reference, which is exact for enum constants.
                return ss.getStage() == ((SleepStageOuterClass.Stage) this.mValue);
            default:
                // mValue must be a non-null String; a null argument gives false.
                return ((String) this.mValue).equals((String) compare);
        }
    }
}
