/*
 * An empty final class declaring no fields, methods or constructors.
 */
package com.welvetra.sleepal.android.databinding;

public final class ItemFeedbackImageBinding {

}
