/*
 * Declares a final class that has no members of any kind.
 */
package com.welvetra.sleepal.android.databinding;

public final class ActivityAccountSecurityBinding {

}
