/*
 * Declares an empty final class, so it holds no views or state.
 */
package com.welvetra.sleepal.android.databinding;

public final class ActivityInputEmailBinding {

}
