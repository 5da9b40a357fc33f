/*
 * Produces values on demand by calling one of 30 different no-argument static ClusterReadMapping
 * methods and returning its result. The method is picked by the int given at construction. The
 * class implements the raw Supplier type, so get returns a plain Object and callers must cast it
 * to whatever the chosen method produces. Only the final selector is held and nothing is cached,
 * so every get call runs its target again.
 */
package chip.devicecontroller;

import java.util.function.Supplier;

public final class ClusterReadSupplierSet1 implements Supplier {
    /**
     * Cases 0–28 each return a different method's result, for example 10 returns j20() and 11
     * returns o10(). Every value outside that range, including negatives, returns
     * ClusterReadMapping.as() through the default.
     */
    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                return ClusterReadMapping.uL();
            }
            case 1: {
                return ClusterReadMapping.Ho();
            }
            case 2: {
                return ClusterReadMapping.kP();
            }
            case 3: {
                return ClusterReadMapping.Il();
            }
            case 4: {
                return ClusterReadMapping.Z7();
            }
            case 5: {
                return ClusterReadMapping.Ji();
            }
            case 6: {
                return ClusterReadMapping.Q9();
            }
            case 7: {
                return ClusterReadMapping.m0();
            }
            case 8: {
                return ClusterReadMapping.H3();
            }
            case 9: {
                return ClusterReadMapping.ev();
            }
            case 10: {
                return ClusterReadMapping.j20();
            }
            case 11: {
                return ClusterReadMapping.o10();
            }
            case 12: {
                return ClusterReadMapping.LS();
            }
            case 13: {
                return ClusterReadMapping.PT();
            }
            case 14: {
                return ClusterReadMapping.cP();
            }
            case 15: {
                return ClusterReadMapping.No();
            }
            case 16: {
                return ClusterReadMapping.y10();
            }
            case 17: {
                return ClusterReadMapping.v8();
            }
            case 18: {
                return ClusterReadMapping.oS();
            }
            case 19: {
                return ClusterReadMapping.lx();
            }
            case 20: {
                return ClusterReadMapping.Pz();
            }
            case 21: {
                return ClusterReadMapping.tA();
            }
            case 22: {
                return ClusterReadMapping.S30();
            }
            case 23: {
                return ClusterReadMapping.uV();
            }
            case 24: {
                return ClusterReadMapping.ws();
            }
            case 25: {
                return ClusterReadMapping.Rf();
            }
            case 26: {
                return ClusterReadMapping.N4();
            }
            case 27: {
                return ClusterReadMapping.se();
            }
            case 28: {
                return ClusterReadMapping.F3();
            }
            default: {
                // The default covers selector 29 and also any value outside 0–28.
                return ClusterReadMapping.as();
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * No range check is made, and the value cannot change after this point.
     */
    public ClusterReadSupplierSet1(int selector) { this.selector = selector; }
}
