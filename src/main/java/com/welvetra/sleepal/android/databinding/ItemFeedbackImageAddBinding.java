/*
 * Final class with an empty body; nothing is stored or computed.
 */
package com.welvetra.sleepal.android.databinding;

public final class ItemFeedbackImageAddBinding {

}
