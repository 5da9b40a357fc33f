// Stand-in for the Matter/CHIP SDK's chip.platform.AndroidChipPlatform (the SDK is not served by
// any registry): the process-wide platform services that the controller uses. Only the DNS-SD
// service resolver is kept; the controller resolves a commissioned node through it before it
// connects, as the SDK's operational discovery does.
package chip.platform;

public final class AndroidChipPlatform {
  private static volatile ServiceResolver serviceResolver;

  public AndroidChipPlatform(ServiceResolver resolver) {
    serviceResolver = resolver;
  }

  /** The resolver that the last platform was made with, or null before any. */
  public static ServiceResolver serviceResolver() {
    return serviceResolver;
  }
}
