/*
 * Converts between cluster values and ChipTLVType.BaseTLVType in both directions, for use as the
 * element mapper in TLV array encoding and decoding. Encoding turns a ChipStructs value into a TLV
 * value through a static method on the cluster's ChipClusters nested class. Decoding turns a TLV
 * value back into an Object through static methods on per-cluster helper classes. Both overloads
 * switch on the same final selector but use separate case numbers: decoding lists 0–17 and
 * encoding lists 19–28, and each has its own default.
 */
package chip.devicecontroller;

public final class ClusterTlvMapper implements ChipTLVType.ArrayDecodeMapMethod, ChipTLVType.ArrayEncodeMapMethod {
    /**
     * Only selectors 19–28 have explicit encode cases. Any other value, including the 0–18 range
     * listed on the decode side, takes the default and casts to
     * EnergyEvseClusterChargingTargetScheduleStruct. Selectors 23, 24 and 25 all cast to
     * ChannelClusterAdditionalInfoStruct but call ChannelCluster.g, d and b respectively. A struct
     * of the wrong type throws ClassCastException.
     */
    @Override
    public ChipTLVType.BaseTLVType map(Object object) {
        switch (selector) {
            case 19: {
                return ChipClusters.AccessControlCluster.a((ChipStructs.AccessControlClusterCommissioningAccessRestrictionEntryStruct) object);
            }
            case 20: {
                return ChipClusters.AccessControlCluster.b((ChipStructs.AccessControlClusterAccessControlExtensionStruct) object);
            }
            case 21: {
                return ChipClusters.AccessControlCluster.c((ChipStructs.AccessControlClusterAccessControlEntryStruct) object);
            }
            case 22: {
                return ChipClusters.BindingCluster.a((ChipStructs.BindingClusterTargetStruct) object);
            }
            case 23: {
                return ChipClusters.ChannelCluster.g((ChipStructs.ChannelClusterAdditionalInfoStruct) object);
            }
            case 24: {
                return ChipClusters.ChannelCluster.d((ChipStructs.ChannelClusterAdditionalInfoStruct) object);
            }
            case 25: {
                return ChipClusters.ChannelCluster.b((ChipStructs.ChannelClusterAdditionalInfoStruct) object);
            }
            case 26: {
                return ChipClusters.ChannelCluster.h((ChipStructs.ChannelClusterChannelInfoStruct) object);
            }
            case 27: {
                return ChipClusters.DeviceEnergyManagementCluster.a((ChipStructs.DeviceEnergyManagementClusterConstraintsStruct) object);
            }
            case 28: {
                return ChipClusters.DeviceEnergyManagementCluster.b((ChipStructs.DeviceEnergyManagementClusterSlotAdjustmentStruct) object);
            }
            default: {
                return ChipClusters.EnergyEvseCluster.a((ChipStructs.EnergyEvseClusterChargingTargetScheduleStruct) object);
            }
        }
    }

    /**
     * Decoding lists cases 0–17. Selector 18, and every value from 19 upward including the
     * encode-side numbers, reaches the default, which calls UnitTestingCluster$7.d. The TLV
     * argument is passed without a cast, so the callee alone decides how to read it.
     */
    @Override
    public Object map(ChipTLVType.BaseTLVType baseTLVType) {
        switch (selector) {
            case 0: {
                return ChipClusters$ChannelCluster$4.a(baseTLVType);
            }
            case 1: {
                return ChipClusters$DoorLockCluster$14.a(baseTLVType);
            }
            case 2: {
                return ChipClusters$EnergyEvseCluster$6.a(baseTLVType);
            }
            case 3: {
                return ChipClusters$GroupKeyManagementCluster$4.a(baseTLVType);
            }
            case 4: {
                return ChipClusters$GroupsCluster$3.a(baseTLVType);
            }
            case 5: {
                return ChipClusters$NetworkCommissioningCluster$1.a(baseTLVType);
            }
            case 6: {
                return ChipClusters$NetworkCommissioningCluster$1.b(baseTLVType);
            }
            case 7: {
                return ChipClusters$ScenesManagementCluster$2.a(baseTLVType);
            }
            case 8: {
                return ChipClusters$ScenesManagementCluster$7.a(baseTLVType);
            }
            case 9: {
                return ChipClusters$ThermostatCluster$3.a(baseTLVType);
            }
            case 10: {
                return ChipClusters$ThermostatCluster$7.a(baseTLVType);
            }
            case 11: {
                return ChipClusters$UnitTestingCluster$14.a(baseTLVType);
            }
            case 12: {
                // Cases 12–14 call methods c, a and b of one helper class, and cases 15–17 call c,
                // a and b of another.
                return ChipClusters$UnitTestingCluster$17.c(baseTLVType);
            }
            case 13: {
                return ChipClusters$UnitTestingCluster$17.a(baseTLVType);
            }
            case 14: {
                return ChipClusters$UnitTestingCluster$17.b(baseTLVType);
            }
            case 15: {
                return ChipClusters$UnitTestingCluster$7.c(baseTLVType);
            }
            case 16: {
                return ChipClusters$UnitTestingCluster$7.a(baseTLVType);
            }
            case 17: {
                return ChipClusters$UnitTestingCluster$7.b(baseTLVType);
            }
            default:
                return ChipClusters$UnitTestingCluster$7.d(baseTLVType);
        }
    }

    // Chooses which mapping method this instance dispatches to.
    public final int selector;
    /**
     * Whether a selector drives map(Object) or map(BaseTLVType) depends on which overload the
     * caller invokes, so the same number names unrelated conversions in the two directions. For
     * example, 5 decodes through NetworkCommissioningCluster$1.a but encodes through
     * EnergyEvseCluster.a via the default.
     */
    public ClusterTlvMapper(int selector) { this.selector = selector; };
}
