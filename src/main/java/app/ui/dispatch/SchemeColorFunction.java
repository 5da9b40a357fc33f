package app.ui.dispatch;



import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Lambda-replacement for functions over attribute states, counter keys and dynamic color schemes.
 */
public final class SchemeColorFunction implements Function {
    /**
     * Set once in the constructor and selects the branch apply takes on every call.
     */
    public final int kind;

    public SchemeColorFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 takes an AttributeState, kind 1 a String and every other kind a DynamicScheme.
     * Passing the wrong type for the kind throws ClassCastException.
     */
    @Override
    public final Object apply(Object argument) {
        // Only kind 1 is in the build (the other kinds are library copies, left out below); any
        // other kind gives null.
        switch (kind) {
            /*
             * Left out of the build: kind 0 is a copy of a Matter SDK internal lambda (an obfuscated
             * ClusterState member). No app caller passes kind 0.
             *
            case 0:
                return ClusterState.f((AttributeState) argument);
            */
            case 1:
                {
                    String key = (String) argument;
                    // Each call builds a new counter starting at 0, so two calls with the same key
                    // never share one. A caller wanting one counter per key must keep the first
                    // result, for example through computeIfAbsent.
                    return new AtomicLong(0L);
                }
            /*
             * Left out of the build: kinds 2 to 28 and the default are copies of material's internal
             * MaterialDynamicColors lambdas (obfuscated, non-public members). No app caller passes
             * these kinds.
             *
            case 2:
                return MaterialDynamicColors.n1((DynamicScheme) argument);
            case 3:
                return MaterialDynamicColors.b2((DynamicScheme) argument);
            case 4:
                return MaterialDynamicColors.N((DynamicScheme) argument);
            case 5:
                return MaterialDynamicColors.l((DynamicScheme) argument);
            case 6:
                return MaterialDynamicColors.n((DynamicScheme) argument);
            case 7:
                return MaterialDynamicColors.n0((DynamicScheme) argument);
            case 8:
                return MaterialDynamicColors.s((DynamicScheme) argument);
            case 9:
                return MaterialDynamicColors.e((DynamicScheme) argument);
            case 10:
                return MaterialDynamicColors.G((DynamicScheme) argument);
            case 11:
                return MaterialDynamicColors.b0((DynamicScheme) argument);
            case 12:
                return MaterialDynamicColors.e0((DynamicScheme) argument);
            case 13:
                return MaterialDynamicColors.F0((DynamicScheme) argument);
            case 14:
                return MaterialDynamicColors.i((DynamicScheme) argument);
            case 15:
                return MaterialDynamicColors.E0((DynamicScheme) argument);
            case 16:
                return MaterialDynamicColors.e2((DynamicScheme) argument);
            case 17:
                return MaterialDynamicColors.C0((DynamicScheme) argument);
            case 18:
                return MaterialDynamicColors.V((DynamicScheme) argument);
            case 19:
                return MaterialDynamicColors.a2((DynamicScheme) argument);
            case 20:
                return MaterialDynamicColors.r0((DynamicScheme) argument);
            case 21:
                return MaterialDynamicColors.p((DynamicScheme) argument);
            case 22:
                return MaterialDynamicColors.t1((DynamicScheme) argument);
            case 23:
                return MaterialDynamicColors.T1((DynamicScheme) argument);
            case 24:
                return MaterialDynamicColors.g0((DynamicScheme) argument);
            case 25:
                return MaterialDynamicColors.z0((DynamicScheme) argument);
            case 26:
                return MaterialDynamicColors.Y((DynamicScheme) argument);
            case 27:
                return MaterialDynamicColors.W0((DynamicScheme) argument);
            case 28:
                return MaterialDynamicColors.I((DynamicScheme) argument);
            default:
                return MaterialDynamicColors.H((DynamicScheme) argument);
            */
            default:
                return null;
        }
    }
}
