/*
 * Declares an empty final class that cannot be subclassed and holds nothing.
 */
package com.welvetra.sleepal.android.databinding;

public final class ActivityKnobScreenSettingsBinding {

}
