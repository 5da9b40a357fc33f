// Stand-in for the Matter/CHIP SDK's chip.platform.ServiceResolver (the SDK is not served by any
// registry): resolves and publishes DNS-SD services for the controller.
package chip.platform;

public interface ServiceResolver {
  void resolve(String instanceName, String serviceType, long callbackHandle, long contextHandle,
      ChipMdnsCallback chipMdnsCallback);

  void publish(String serviceName, String serviceType, String hostName, int port,
      String[] textEntriesKeys, byte[][] textEntriesDatas, String[] subTypes);

  void removeServices();
}
