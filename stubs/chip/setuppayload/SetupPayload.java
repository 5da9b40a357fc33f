// Stand-in for the Matter/CHIP SDK's chip.setuppayload.SetupPayload (the SDK is not served by any
// registry): what a Matter setup code says about a device.
package chip.setuppayload;

public final class SetupPayload {
  public int version;
  public int vendorId;
  public int productId;
  public int commissioningFlow;
  public int discoveryCapabilities;
  public int discriminator;
  public boolean hasShortDiscriminator;
  public long setupPinCode;

  @Override
  public String toString() {
    return "SetupPayload{version=" + version + ", vendorId=" + vendorId + ", productId=" + productId
        + ", commissioningFlow=" + commissioningFlow + ", discriminator=" + discriminator
        + ", hasShortDiscriminator=" + hasShortDiscriminator + "}";
  }
}
