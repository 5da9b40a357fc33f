/*
 * Maps g0_2 ordinals to switch case labels: only Events gets 1 and every other slot stays 0. The
 * catch lets the class load even if Events is absent at runtime.
 */
package com.segment.analytics.kotlin.core.utilities;

import com.segment.analytics.kotlin.core.g0_2;

// Ordinal lookup table for switch statements over g0_2.
public abstract class j_2 {
    public static final int[] $SwitchMap$com$segment$analytics$kotlin$core$g0_2;

    static {
        int[] ordinals = new int[g0_2.values().length];
        try {
            ordinals[g0_2.Events.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$segment$analytics$kotlin$core$g0_2 = ordinals;
    }
}
