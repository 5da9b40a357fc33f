/*
 * Static holder; a is one shared g_2, giving each thread one formatter.
 */
package com.segment.analytics.kotlin.core.utilities;

public abstract class i_2 {
    public static final h_2 Companion = new h_2();
    public static final g_2 a = new g_2();
}
