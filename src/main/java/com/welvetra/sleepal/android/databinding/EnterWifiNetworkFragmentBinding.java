/*
 * Declares an empty final class that holds no views or other state.
 */
package com.welvetra.sleepal.android.databinding;

public final class EnterWifiNetworkFragmentBinding {
}
