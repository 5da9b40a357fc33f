/*
 * Orders pairs of objects using one of two strategies fixed at construction. Kind 0 compares two
 * SessionConfig.OutputConfig values through SurfaceSorter, and every other kind passes both
 * arguments to a ComparisonFunction and turns its Number result into the int that Comparator
 * expects.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;
import androidx.health.connect.client.records.SleepSessionRecord;

import function.ComparisonFunction;

import java.util.Comparator;
import java.util.Map;

public final class OutputConfigComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The delegate is cast inside each branch, so it must be a SurfaceSorter for kind 0 and a
        // ComparisonFunction for any other kind; a mismatch throws ClassCastException on the first
        // compare.
        Object obj3 = this.delegate;
        switch (kind) {
            case 0:
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                return SurfaceSorter.a((SurfaceSorter) obj3, outputConfig, outputConfig2);
            default:
                // Static read kept for its class-initialization side effect
                Map recordMap = SleepSessionRecord.i;
                // A null result from the function throws NullPointerException when unboxed through
                // intValue.
                return ((Number) ((ComparisonFunction) obj3).invoke(obj, obj2)).intValue();
        }
    }

    public OutputConfigComparator(Object obj, int i) {
        kind = i;
        delegate = obj;
    }
}
