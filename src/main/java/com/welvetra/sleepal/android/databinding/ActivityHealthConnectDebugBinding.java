/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.welvetra.sleepal.android.databinding;

public final class ActivityHealthConnectDebugBinding {

}
