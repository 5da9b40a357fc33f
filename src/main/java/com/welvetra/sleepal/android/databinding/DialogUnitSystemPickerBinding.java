/*
 * Declares an empty final class that holds no views, state or methods.
 */
package com.welvetra.sleepal.android.databinding;

public final class DialogUnitSystemPickerBinding {
}
