// Stand-in for the Matter/CHIP SDK's chip.platform.NsdManagerServiceResolver (the SDK is not
// served by any registry): resolves DNS-SD services through Android's NsdManager. resolveService
// is the step the app's JmDnsResolveTask runs for it.
package chip.platform;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class NsdManagerServiceResolver implements ServiceResolver {
  private static final long RESOLVE_TIMEOUT_MS = 30000L;
  private final NsdManager nsdManager;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public NsdManagerServiceResolver(Context context) {
    this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
  }

  @Override
  public void resolve(String instanceName, String serviceType, long callbackHandle,
      long contextHandle, ChipMdnsCallback chipMdnsCallback) {
    NsdServiceInfo serviceInfo = new NsdServiceInfo();
    serviceInfo.setServiceName(instanceName);
    serviceInfo.setServiceType(serviceType);
    Runnable timeout = () -> chipMdnsCallback.handleServiceResolve(instanceName, serviceType, null,
        null, 0, null, callbackHandle, contextHandle);
    mainHandler.postDelayed(timeout, RESOLVE_TIMEOUT_MS);
    new Thread(() -> resolveService(this, timeout, serviceInfo, callbackHandle, contextHandle,
        chipMdnsCallback)).start();
  }

  public static void resolveService(NsdManagerServiceResolver resolver, Runnable timeout,
      NsdServiceInfo serviceInfo, long callbackHandle, long contextHandle,
      ChipMdnsCallback chipMdnsCallback) {
    if (resolver.nsdManager == null) {
      return;
    }
    resolver.nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
      @Override
      public void onResolveFailed(NsdServiceInfo info, int errorCode) {
        resolver.mainHandler.removeCallbacks(timeout);
        chipMdnsCallback.handleServiceResolve(serviceInfo.getServiceName(),
            serviceInfo.getServiceType(), null, null, 0, null, callbackHandle, contextHandle);
      }

      @Override
      public void onServiceResolved(NsdServiceInfo info) {
        resolver.mainHandler.removeCallbacks(timeout);
        Map<String, byte[]> attributes = new HashMap<>(info.getAttributes());
        String address = info.getHost() == null ? null : info.getHost().getHostAddress();
        chipMdnsCallback.handleServiceResolve(info.getServiceName(), info.getServiceType(),
            address, address, info.getPort(), attributes, callbackHandle, contextHandle);
      }
    });
  }

  /**
   * An empty body here, so nothing is advertised, unlike the SDK, which registers the service
   * through NsdManager.
   */
  @Override
  public void publish(String serviceName, String serviceType, String hostName, int port,
      String[] textEntriesKeys, byte[][] textEntriesDatas, String[] subTypes) {}

  /**
   * Also empty; the SDK unregisters what publish registered.
   */
  @Override
  public void removeServices() {}
}
