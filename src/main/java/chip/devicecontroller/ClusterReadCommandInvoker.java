/*
 * Runs a read action on a cluster by forwarding the cluster, a command object and an argument map
 * to one of 30 different static ClusterReadMapping methods. The method is chosen by the int fixed
 * at construction. An instance can be passed wherever an InteractionInfo.ClusterCommandFunction is
 * expected. Since it keeps no state besides the selector, one instance can serve many calls.
 * Nothing is returned, so any result of the read has to come through the callee.
 */
package chip.devicecontroller;

import chip.clusterinfo.InteractionInfo;

import java.util.Map;

public final class ClusterReadCommandInvoker implements InteractionInfo.ClusterCommandFunction {

    /**
     * Each case calls exactly one target and then breaks, so one call runs one action. Cases 0–28
     * map one to one onto their own targets, for example 0 to LA and 7 to A30. Arguments are
     * forwarded without inspection: a null cluster or an empty commandArguments map reaches the
     * target as given, and whatever the target throws propagates out of invokeCommand.
     */
    @Override
    public final void invokeCommand(ChipClusters.BaseChipCluster cluster, Object command, Map commandArguments) {
        switch (selector) {
            case 0: {
                ClusterReadMapping.LA(cluster, command, commandArguments);
                break;
            }
            case 1: {
                ClusterReadMapping.gu(cluster, command, commandArguments);
                break;
            }
            case 2: {
                ClusterReadMapping.HW(cluster, command, commandArguments);
                break;
            }
            case 3: {
                ClusterReadMapping.Vt(cluster, command, commandArguments);
                break;
            }
            case 4: {
                ClusterReadMapping.tg(cluster, command, commandArguments);
                break;
            }
            case 5: {
                ClusterReadMapping.CP(cluster, command, commandArguments);
                break;
            }
            case 6: {
                ClusterReadMapping.mH(cluster, command, commandArguments);
                break;
            }
            case 7: {
                ClusterReadMapping.A30(cluster, command, commandArguments);
                break;
            }
            case 8: {
                ClusterReadMapping.fh(cluster, command, commandArguments);
                break;
            }
            case 9: {
                ClusterReadMapping.L0(cluster, command, commandArguments);
                break;
            }
            case 10: {
                ClusterReadMapping.XI(cluster, command, commandArguments);
                break;
            }
            case 11: {
                ClusterReadMapping.Du(cluster, command, commandArguments);
                break;
            }
            case 12: {
                ClusterReadMapping.s(cluster, command, commandArguments);
                break;
            }
            case 13: {
                ClusterReadMapping.iE(cluster, command, commandArguments);
                break;
            }
            case 14: {
                ClusterReadMapping.IL(cluster, command, commandArguments);
                break;
            }
            case 15: {
                ClusterReadMapping.QT(cluster, command, commandArguments);
                break;
            }
            case 16: {
                ClusterReadMapping.vj(cluster, command, commandArguments);
                break;
            }
            case 17: {
                ClusterReadMapping.Cu(cluster, command, commandArguments);
                break;
            }
            case 18: {
                ClusterReadMapping.WN(cluster, command, commandArguments);
                break;
            }
            case 19: {
                ClusterReadMapping.yt(cluster, command, commandArguments);
                break;
            }
            case 20: {
                ClusterReadMapping.k9(cluster, command, commandArguments);
                break;
            }
            case 21: {
                ClusterReadMapping.jA(cluster, command, commandArguments);
                break;
            }
            case 22: {
                ClusterReadMapping.QK(cluster, command, commandArguments);
                break;
            }
            case 23: {
                ClusterReadMapping.pX(cluster, command, commandArguments);
                break;
            }
            case 24: {
                ClusterReadMapping.gI(cluster, command, commandArguments);
                break;
            }
            case 25: {
                ClusterReadMapping.ru(cluster, command, commandArguments);
                break;
            }
            case 26: {
                ClusterReadMapping.jT(cluster, command, commandArguments);
                break;
            }
            case 27: {
                ClusterReadMapping.bX(cluster, command, commandArguments);
                break;
            }
            case 28: {
                ClusterReadMapping.hH(cluster, command, commandArguments);
                break;
            }
            default: {
                // The default also catches every selector outside 0–28, such as -1 or 29, so an
                // out-of-range value runs T9 without raising any error.
                ClusterReadMapping.T9(cluster, command, commandArguments);
                break;
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * There is no range check, and because the field is final, an instance's target is settled
     * once, here.
     */
    public ClusterReadCommandInvoker(int selector) { this.selector = selector; };
}
