// Stand-in for the Matter/CHIP SDK's chip.platform.ChipMdnsCallback (the SDK is not served by any
// registry): where a service resolver reports what it found.
package chip.platform;

import java.util.Map;

public interface ChipMdnsCallback {
  void handleServiceResolve(String instanceName, String serviceType, String hostName,
      String address, int port, Map<String, byte[]> textEntries, long callbackHandle,
      long contextHandle);

  void handleServiceBrowse(String[] instanceNames, String serviceType, long callbackHandle,
      long contextHandle);
}
