/*
 * Declares a final class with an empty body and no state.
 */
package com.welvetra.sleepal.android.databinding;

public final class ActivityFullscreenVideoPlayerBinding {

}
