/*
 * Declares an empty final class that holds no views, fields or behavior.
 */
package com.welvetra.sleepal.android.databinding;

public final class DialogSelectWifiBinding {
}
