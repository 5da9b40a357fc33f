/*
 * Returns, on each get call, the result of one of 30 different no-argument static
 * ClusterReadMapping methods, chosen by a selector fixed at construction. The selector numbering
 * restarts at 0 in each supplier set, so a number identifies a method only together with its
 * class. For example, selector 0 here yields BH(), while the same number in
 * ClusterReadSupplierSet1 yields uL(). The raw Supplier type leaves the result as Object, and
 * nothing is stored between calls.
 */
package chip.devicecontroller;

import java.util.function.Supplier;

public final class ClusterReadSupplierSet2 implements Supplier {
    /**
     * Each call re-runs the chosen method rather than reusing an earlier result. Cases 0–28 are
     * one to one, for example 24 gives a10(). Anything else, including -5 or 100, falls to iC().
     */
    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                return ClusterReadMapping.BH();
            }
            case 1: {
                return ClusterReadMapping.Kw();
            }
            case 2: {
                return ClusterReadMapping.vD();
            }
            case 3: {
                return ClusterReadMapping.g8();
            }
            case 4: {
                return ClusterReadMapping.om();
            }
            case 5: {
                return ClusterReadMapping.Lx();
            }
            case 6: {
                return ClusterReadMapping.P1();
            }
            case 7: {
                return ClusterReadMapping.WG();
            }
            case 8: {
                return ClusterReadMapping.pQ();
            }
            case 9: {
                return ClusterReadMapping.tt();
            }
            case 10: {
                return ClusterReadMapping.Zf();
            }
            case 11: {
                return ClusterReadMapping.LT();
            }
            case 12: {
                return ClusterReadMapping.Mz();
            }
            case 13: {
                return ClusterReadMapping.ft();
            }
            case 14: {
                return ClusterReadMapping.SZ();
            }
            case 15: {
                return ClusterReadMapping.D4();
            }
            case 16: {
                return ClusterReadMapping.TX();
            }
            case 17: {
                return ClusterReadMapping.oO();
            }
            case 18: {
                return ClusterReadMapping.lW();
            }
            case 19: {
                return ClusterReadMapping.QU();
            }
            case 20: {
                return ClusterReadMapping.aK();
            }
            case 21: {
                return ClusterReadMapping.wT();
            }
            case 22: {
                return ClusterReadMapping.JK();
            }
            case 23: {
                return ClusterReadMapping.g5();
            }
            case 24: {
                return ClusterReadMapping.a10();
            }
            case 25: {
                return ClusterReadMapping.QS();
            }
            case 26: {
                return ClusterReadMapping.WO();
            }
            case 27: {
                return ClusterReadMapping.Nr();
            }
            case 28: {
                return ClusterReadMapping.oc();
            }
            default: {
                // Reached for 29 and for any selector outside 0–28.
                return ClusterReadMapping.iC();
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * Any int is accepted, and the final field fixes the branch for the instance's lifetime.
     */
    public ClusterReadSupplierSet2(int selector) { this.selector = selector; }
}
