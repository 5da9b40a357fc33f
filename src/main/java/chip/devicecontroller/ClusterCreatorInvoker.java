/*
 * Serves two roles from one object. As a cluster constructor it builds a
 * ChipClusters.BaseChipCluster for a device pointer and an endpoint. As a command function it runs
 * an action against such a cluster, with a command object and a map of values. Both methods branch
 * on the same final selector, so one instance pairs one creation route with one invocation route.
 * All targets are static methods in ClusterInfoMapping. Only the selector is stored, so the
 * cluster that create returns is not kept, and invokeCommand works only on the cluster it is
 * handed.
 */
package chip.devicecontroller;

import chip.clusterinfo.ClusterInfo;
import chip.clusterinfo.InteractionInfo;

import java.util.Map;

public final class ClusterCreatorInvoker implements ClusterInfo.ClusterConstructor, InteractionInfo.ClusterCommandFunction {
    /**
     * Most selectors build through ClusterInfoMapping.Z6, and so does the default, which catches
     * negatives and values above 28. Only selectors 2, 7, 14 and 19 differ, going to tb, V8, r7
     * and p3. devicePtr is a boxed Long and is forwarded as is, so a null reaches the callee
     * without being unboxed here. For example, new ClusterCreatorInvoker(14).create(ptr, 1)
     * returns r7(ptr, 1), while selector 15 with the same arguments returns Z6(ptr, 1).
     */
    @Override
    public ChipClusters.BaseChipCluster create(Long devicePtr, int endpointId) {
        switch (selector) {
            case 0: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 1: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 2: {
                return ClusterInfoMapping.tb(devicePtr, endpointId);
            }
            case 3: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 4: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 5: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 6: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 7: {
                return ClusterInfoMapping.V8(devicePtr, endpointId);
            }
            case 8: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 9: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 10: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 11: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 12: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 13: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 14: {
                return ClusterInfoMapping.r7(devicePtr, endpointId);
            }
            case 15: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 16: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 17: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 18: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 19: {
                return ClusterInfoMapping.p3(devicePtr, endpointId);
            }
            case 20: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 21: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 22: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 23: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 24: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 25: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 26: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 27: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            case 28: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
            default: {
                return ClusterInfoMapping.Z6(devicePtr, endpointId);
            }
        }
    }

    /**
     * Runs the action for the selector and returns nothing, so any outcome comes only from the
     * callee's side effects or exceptions. Selectors 2, 7, 14, 19 and 26 share
     * ClusterInfoMapping.I3 with the default branch. Every other case from 0 to 28 has its own
     * target. The raw values map is passed untouched, so its keys and value types are whatever the
     * chosen target reads. Each case ends with break. Without it, control would fall into the next
     * case and run that action on the same cluster as well.
     */
    @Override
    public void invokeCommand(ChipClusters.BaseChipCluster cluster, Object command, Map values) {
        switch (selector) {
            case 0: {
                ClusterInfoMapping.I7(cluster, command, values);
                break;
            }
            case 1: {
                ClusterInfoMapping.C1(cluster, command, values);
                break;
            }
            case 2: {
                ClusterInfoMapping.I3(cluster, command, values);
                break;
            }
            case 3: {
                ClusterInfoMapping.o9(cluster, command, values);
                break;
            }
            case 4: {
                ClusterInfoMapping.d(cluster, command, values);
                break;
            }
            case 5: {
                ClusterInfoMapping.y7(cluster, command, values);
                break;
            }
            case 6: {
                ClusterInfoMapping.db(cluster, command, values);
                break;
            }
            case 7: {
                // Selector 7 creates through V8 but invokes through the shared I3. Selectors 2, 14
                // and 19 follow the same pattern, each with its own creator.
                ClusterInfoMapping.I3(cluster, command, values);
                break;
            }
            case 8: {
                ClusterInfoMapping.bc(cluster, command, values);
                break;
            }
            case 9: {
                ClusterInfoMapping.q5(cluster, command, values);
                break;
            }
            case 10: {
                ClusterInfoMapping.S1(cluster, command, values);
                break;
            }
            case 11: {
                ClusterInfoMapping.gd(cluster, command, values);
                break;
            }
            case 12: {
                ClusterInfoMapping.nc(cluster, command, values);
                break;
            }
            case 13: {
                ClusterInfoMapping.w2(cluster, command, values);
                break;
            }
            case 14: {
                ClusterInfoMapping.I3(cluster, command, values);
                break;
            }
            case 15: {
                ClusterInfoMapping.ga(cluster, command, values);
                break;
            }
            case 16: {
                ClusterInfoMapping.x4(cluster, command, values);
                break;
            }
            case 17: {
                ClusterInfoMapping.Db(cluster, command, values);
                break;
            }
            case 18: {
                ClusterInfoMapping.D9(cluster, command, values);
                break;
            }
            case 19: {
                ClusterInfoMapping.I3(cluster, command, values);
                break;
            }
            case 20: {
                ClusterInfoMapping.wb(cluster, command, values);
                break;
            }
            case 21: {
                ClusterInfoMapping.ab(cluster, command, values);
                break;
            }
            case 22: {
                ClusterInfoMapping.v9(cluster, command, values);
                break;
            }
            case 23: {
                ClusterInfoMapping.p8(cluster, command, values);
                break;
            }
            case 24: {
                ClusterInfoMapping.Rb(cluster, command, values);
                break;
            }
            case 25: {
                ClusterInfoMapping.a5(cluster, command, values);
                break;
            }
            case 26: {
                ClusterInfoMapping.I3(cluster, command, values);
                break;
            }
            case 27: {
                ClusterInfoMapping.ed(cluster, command, values);
                break;
            }
            case 28: {
                ClusterInfoMapping.dc(cluster, command, values);
                break;
            }
            default: {
                ClusterInfoMapping.I3(cluster, command, values);
                break;
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;

    /**
     * The same value drives both create and invokeCommand. Renumbering a case in one switch
     * therefore changes which pair of routes an instance gets.
     */
    public ClusterCreatorInvoker(int selector) { this.selector = selector; }
}
