package com.segment.analytics.kotlin.core.retry;

// Fixed singleton values of p_2.
public final class o_2 extends p_2 {
    /**
     * These are three distinct instances. Compare them by identity, since no equals is declared.
     */
    public static final o_2 a = new o_2();
    public static final o_2 b = new o_2();
    public static final o_2 c = new o_2();
}
