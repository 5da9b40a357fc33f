/*
 * Wraps a choice among 30 different no-argument static ClusterReadMapping methods behind the raw
 * Supplier interface, with the choice fixed by the constructor's int. Every get call invokes the
 * chosen method afresh and returns its result as Object, so callers cast it to the expected type.
 * The selector is the only field, and it is final. A selector number here maps to different
 * methods than the same number in the other supplier sets.
 */
package chip.devicecontroller;

import java.util.function.Supplier;

public final class ClusterReadSupplierSet4 implements Supplier {
    /**
     * The switch is one to one for 0–28, for example 7 returns K00() and 20 returns W1(). Every
     * other value, negative or above 28, returns ur() through the default.
     */
    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                return ClusterReadMapping.bt();
            }
            case 1: {
                return ClusterReadMapping.Xb();
            }
            case 2: {
                return ClusterReadMapping.Js();
            }
            case 3: {
                return ClusterReadMapping.G5();
            }
            case 4: {
                return ClusterReadMapping.yz();
            }
            case 5: {
                return ClusterReadMapping.Qe();
            }
            case 6: {
                return ClusterReadMapping.tH();
            }
            case 7: {
                return ClusterReadMapping.K00();
            }
            case 8: {
                return ClusterReadMapping.MP();
            }
            case 9: {
                return ClusterReadMapping.lw();
            }
            case 10: {
                return ClusterReadMapping.TQ();
            }
            case 11: {
                return ClusterReadMapping.TG();
            }
            case 12: {
                return ClusterReadMapping.Ja();
            }
            case 13: {
                return ClusterReadMapping.xG();
            }
            case 14: {
                return ClusterReadMapping.U6();
            }
            case 15: {
                return ClusterReadMapping.U1();
            }
            case 16: {
                return ClusterReadMapping.yR();
            }
            case 17: {
                return ClusterReadMapping.A3();
            }
            case 18: {
                return ClusterReadMapping.gz();
            }
            case 19: {
                return ClusterReadMapping.ly();
            }
            case 20: {
                return ClusterReadMapping.W1();
            }
            case 21: {
                return ClusterReadMapping.Mr();
            }
            case 22: {
                return ClusterReadMapping.BL();
            }
            case 23: {
                return ClusterReadMapping.xx();
            }
            case 24: {
                return ClusterReadMapping.Iw();
            }
            case 25: {
                return ClusterReadMapping.eH();
            }
            case 26: {
                return ClusterReadMapping.Fz();
            }
            case 27: {
                return ClusterReadMapping.He();
            }
            case 28: {
                return ClusterReadMapping.Cj();
            }
            default: {
                // Taken for 29 and for any other selector outside 0–28.
                return ClusterReadMapping.ur();
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * The selector is stored without a range check and never reassigned.
     */
    public ClusterReadSupplierSet4(int selector) { this.selector = selector; }
}
