/*
 * Builds a lookup table from each Posture enum ordinal to a fixed case number from 1 to 7. This
 * lets a switch over postures branch on stable numbers instead of ordinals, which would shift if
 * the enum's order changed. Each assignment sits in its own try, so a constant missing from the
 * enum at run time throws NoSuchFieldError. That error is caught, the slot stays 0 and the other
 * slots still fill.
 */
package app.sleep;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;

// Maps posture ordinals to switch case indices
public abstract class PostureOrdinalMap {
    /**
     * Sized by the enum's value count at class load; any ordinal not assigned below stays 0.
     */
    public static final int[] $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture = new int[SleepPostureOuterClass.Posture.values().length];

    static {
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_SUPINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_LEFT_LATERAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_RIGHT_LATERAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_LATERAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_PRONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_OTHER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$elvovio$sleepal_app$sleep_posture$v1$SleepPostureOuterClass$Posture[SleepPostureOuterClass.Posture.POSTURE_UNSPECIFIED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
