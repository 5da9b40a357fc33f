/*
 * Slots for constants not listed here keep 0. Each store catches NoSuchFieldError, so a constant
 * absent from ServerRegion at run time leaves its slot 0 instead of failing class setup.
 */
package app.tasks;

import app.callback3.ServerRegion;

// Maps ServerRegion ordinals to switch case labels.
public abstract class RegionEnumMap {
    public static final int[] $SwitchMap$app$callback3$ServerRegion = new int[ServerRegion.values().length];

    static {
        try {
            $SwitchMap$app$callback3$ServerRegion[ServerRegion.CHINA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$callback3$ServerRegion[ServerRegion.EUROPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$callback3$ServerRegion[ServerRegion.UNITED_STATES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
