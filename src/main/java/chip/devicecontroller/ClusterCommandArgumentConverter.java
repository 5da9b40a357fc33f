/*
 * Routes single command argument values for the content launcher, diagnostic logs, door lock, fan
 * control, ICD management, media playback, messages, microwave oven control and network
 * commissioning clusters to static methods on the matching ChipClusters nested class. Each
 * instance is tied to one target by the int fixed at construction, so it can be passed wherever a
 * Function<Object, Object> is accepted. Each apply call casts its input to the type that target
 * takes and returns what the target returns, and no state is kept between calls.
 */
package chip.devicecontroller;

import java.util.ArrayList;
import java.util.function.Function;

public final class ClusterCommandArgumentConverter implements Function<Object, Object> {
    /**
     * Chooses the branch from selector, casts object to that branch's parameter type and returns
     * the callee's result unchanged. Cases 0–28 each have their own target. Any other value,
     * negative or above 28, runs the default branch, which casts to byte[] and calls
     * NetworkCommissioningCluster.f. An input of the wrong runtime type throws ClassCastException
     * before any callee runs. A null input passes every cast and reaches the callee as is.
     */
    @Override
    public final Object apply(Object object) {
        switch (selector) {
            case 0: {
                return ChipClusters.ContentLauncherCluster.c((String) object);
            }
            case 1: {
                return ChipClusters.ContentLauncherCluster.e((ChipStructs.ContentLauncherClusterPlaybackPreferencesStruct) object);
            }
            case 2: {
                return ChipClusters.ContentLauncherCluster.b((Boolean) object);
            }
            case 3: {
                return ChipClusters.ContentLauncherCluster.a((String) object);
            }
            case 4: {
                return ChipClusters.ContentLauncherCluster.d((ChipStructs.ContentLauncherClusterBrandingInformationStruct) object);
            }
            case 5: {
                return ChipClusters.DiagnosticLogsCluster.a((String) object);
            }
            case 6: {
                return ChipClusters.DoorLockCluster.a((byte[]) object);
            }
            case 7: {
                return ChipClusters.DoorLockCluster.e((byte[]) object);
            }
            case 8: {
                return ChipClusters.DoorLockCluster.c((byte[]) object);
            }
            case 9: {
                return ChipClusters.DoorLockCluster.d((byte[]) object);
            }
            case 10: {
                return ChipClusters.DoorLockCluster.b((byte[]) object);
            }
            case 11: {
                return ChipClusters.FanControlCluster.a((Boolean) object);
            }
            case 12: {
                return ChipClusters.FanControlCluster.b((Boolean) object);
            }
            case 13: {
                return ChipClusters.IcdManagementCluster.b((byte[]) object);
            }
            case 14: {
                return ChipClusters.IcdManagementCluster.a((byte[]) object);
            }
            case 15: {
                return ChipClusters.MediaPlaybackCluster.b((Boolean) object);
            }
            case 16: {
                return ChipClusters.MediaPlaybackCluster.a((Boolean) object);
            }
            case 17: {
                // The raw ArrayList cast checks only the list class, not the types of its
                // elements.
                return ChipClusters.MessagesCluster.a((ArrayList) object);
            }
            case 18: {
                return ChipClusters.MicrowaveOvenControlCluster.b((Integer) object);
            }
            case 19: {
                // Case 19 needs a Long, so apply(5L) reaches MicrowaveOvenControlCluster.c.
                // apply(5) boxes to Integer and fails the cast here, although cases 18, 20 and 21
                // do take Integer.
                return ChipClusters.MicrowaveOvenControlCluster.c((Long) object);
            }
            case 20: {
                return ChipClusters.MicrowaveOvenControlCluster.e((Integer) object);
            }
            case 21: {
                return ChipClusters.MicrowaveOvenControlCluster.d((Integer) object);
            }
            case 22: {
                return ChipClusters.MicrowaveOvenControlCluster.a((Boolean) object);
            }
            case 23: {
                return ChipClusters.NetworkCommissioningCluster.k((Long) object);
            }
            case 24: {
                return ChipClusters.NetworkCommissioningCluster.a((Long) object);
            }
            case 25: {
                return ChipClusters.NetworkCommissioningCluster.c((Long) object);
            }
            case 26: {
                return ChipClusters.NetworkCommissioningCluster.g((Long) object);
            }
            case 27: {
                return ChipClusters.NetworkCommissioningCluster.d((byte[]) object);
            }
            case 28: {
                return ChipClusters.NetworkCommissioningCluster.j((byte[]) object);
            }
            default: {
                return ChipClusters.NetworkCommissioningCluster.f((byte[]) object);
            }
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * Any int is accepted without a range check, and the field is final, so a given instance
     * always takes the same branch.
     */
    public ClusterCommandArgumentConverter(int selector) { this.selector = selector; }
}
