/*
 * Acts as a Supplier over 30 different no-argument static ClusterReadMapping methods, calling the
 * one picked by the constructor's int each time get is called. The result is passed back as a
 * plain Object, so its real type depends on the selected method and the caller has to cast it. No
 * caching or shared state exists apart from the immutable selector. Selector numbers mean
 * different methods here than in the other supplier sets.
 */
package chip.devicecontroller;

import java.util.function.Supplier;

public final class ClusterReadSupplierSet3 implements Supplier {
    /**
     * For example, selector 15 returns B10() and selector 19 returns M6(). Selectors outside 0–28
     * do not fail; they return ij() through the default branch.
     */
    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                return ClusterReadMapping.R0();
            }
            case 1: {
                return ClusterReadMapping.rH();
            }
            case 2: {
                return ClusterReadMapping.Jc();
            }
            case 3: {
                return ClusterReadMapping.Ct();
            }
            case 4: {
                return ClusterReadMapping.kj();
            }
            case 5: {
                return ClusterReadMapping.KY();
            }
            case 6: {
                return ClusterReadMapping.kf();
            }
            case 7: {
                return ClusterReadMapping.UR();
            }
            case 8: {
                return ClusterReadMapping.In();
            }
            case 9: {
                return ClusterReadMapping.bG();
            }
            case 10: {
                return ClusterReadMapping.iq();
            }
            case 11: {
                return ClusterReadMapping.Y1();
            }
            case 12: {
                return ClusterReadMapping.Yx();
            }
            case 13: {
                return ClusterReadMapping.cy();
            }
            case 14: {
                return ClusterReadMapping.dG();
            }
            case 15: {
                return ClusterReadMapping.B10();
            }
            case 16: {
                return ClusterReadMapping.eq();
            }
            case 17: {
                return ClusterReadMapping.bs();
            }
            case 18: {
                return ClusterReadMapping.Ov();
            }
            case 19: {
                return ClusterReadMapping.M6();
            }
            case 20: {
                return ClusterReadMapping.rV();
            }
            case 21: {
                return ClusterReadMapping.Xf();
            }
            case 22: {
                return ClusterReadMapping.Wy();
            }
            case 23: {
                return ClusterReadMapping.X4();
            }
            case 24: {
                return ClusterReadMapping.zj();
            }
            case 25: {
                return ClusterReadMapping.jG();
            }
            case 26: {
                return ClusterReadMapping.V5();
            }
            case 27: {
                return ClusterReadMapping.CF();
            }
            case 28: {
                return ClusterReadMapping.Nj();
            }
            default: {
                // Used for 29 and for every selector outside 0–28.
                return ClusterReadMapping.ij();
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * No validation happens here, so an unexpected value simply selects the default method.
     */
    public ClusterReadSupplierSet3(int selector) { this.selector = selector; }
}
