/*
 * Provides values by calling one of 30 different no-argument static ClusterReadMapping methods
 * each time get runs, with the method picked by the int given at construction. The raw Supplier
 * type returns Object, so the caller casts it to what the chosen method yields. Results are not
 * cached, so repeated get calls repeat the call. The selector numbering is local to this class and
 * names different methods than in the other supplier sets.
 */
package chip.devicecontroller;

import java.util.function.Supplier;

public final class ClusterReadSupplierSet5 implements Supplier {
    /**
     * Cases 0–28 each name their own method, for example 2 returns V8() and 27 returns x00().
     * Selector 29 and every value outside 0–28 return pi() through the default branch.
     */
    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                return ClusterReadMapping.d9();
            }
            case 1: {
                return ClusterReadMapping.hc();
            }
            case 2: {
                return ClusterReadMapping.V8();
            }
            case 3: {
                return ClusterReadMapping.LZ();
            }
            case 4: {
                return ClusterReadMapping.Wa();
            }
            case 5: {
                return ClusterReadMapping.Au();
            }
            case 6: {
                return ClusterReadMapping.Bw();
            }
            case 7: {
                return ClusterReadMapping.bD();
            }
            case 8: {
                return ClusterReadMapping.e0();
            }
            case 9: {
                return ClusterReadMapping.L10();
            }
            case 10: {
                return ClusterReadMapping.ln();
            }
            case 11: {
                return ClusterReadMapping.R30();
            }
            case 12: {
                return ClusterReadMapping.So();
            }
            case 13: {
                return ClusterReadMapping.nW();
            }
            case 14: {
                return ClusterReadMapping.A2();
            }
            case 15: {
                return ClusterReadMapping.Bb();
            }
            case 16: {
                return ClusterReadMapping.f6();
            }
            case 17: {
                return ClusterReadMapping.Ya();
            }
            case 18: {
                return ClusterReadMapping.xY();
            }
            case 19: {
                return ClusterReadMapping.A8();
            }
            case 20: {
                return ClusterReadMapping.kg();
            }
            case 21: {
                return ClusterReadMapping.EN();
            }
            case 22: {
                return ClusterReadMapping.v10();
            }
            case 23: {
                return ClusterReadMapping.eL();
            }
            case 24: {
                return ClusterReadMapping.gW();
            }
            case 25: {
                return ClusterReadMapping.ib();
            }
            case 26: {
                return ClusterReadMapping.Yg();
            }
            case 27: {
                return ClusterReadMapping.x00();
            }
            case 28: {
                return ClusterReadMapping.Z10();
            }
            default: {
                // Catches 29 together with all other selectors outside 0–28.
                return ClusterReadMapping.pi();
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * Any int is accepted, and the final field keeps an instance on one branch.
     */
    public ClusterReadSupplierSet5(int selector) { this.selector = selector; }
}
