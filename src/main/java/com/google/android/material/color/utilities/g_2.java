package com.google.android.material.color.utilities;

import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.SleepSessionRecord;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Lambda-replacement for the sort keys of Health Connect samples and stages, and for the list
 * made per key in a callback map.
 */
public final class g_2 implements Function {
    /**
     * Set once in the constructor and selects the branch apply takes on every call.
     */
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 takes a heart-rate sample and kind 5 a sleep stage; both give the time the list is
     * sorted by. Kinds 6 and 7 ignore the key and give a new empty list for computeIfAbsent.
     */
    @Override
    public final Object apply(Object argument) {
        switch (kind) {
            case 4:
                return ((HeartRateRecord.Sample) argument).getTime();
            case 5:
                return ((SleepSessionRecord.Stage) argument).getStartTime();
            case 6:
            case 7:
                return new ArrayList<>();
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
