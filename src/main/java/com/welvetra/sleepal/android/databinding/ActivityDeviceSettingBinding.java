/*
 * Declares a final class whose body is empty: no fields or methods.
 */
package com.welvetra.sleepal.android.databinding;

public final class ActivityDeviceSettingBinding {

}
