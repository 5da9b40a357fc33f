/*
 * Repeatedly asks one JmDNS instance for the full info of the target service instance, so that its
 * address can be reported once known. Each run returns if discovery has stopped or a newer one has
 * begun. Otherwise it issues the request on a background thread and reposts itself after 5000 ms,
 * repeating until stopDiscovery or a new discovery changes that state.
 */
package chip.platform;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;

// Requests the service info every 5 seconds while the discovery is active
class JmDnsServiceResolverRequestTask implements Runnable {
  final JmDnsServiceResolver discoveryJmdns;
  final long thisDiscoveryIndex;
  final JmDNS jmDNS;
  final Handler handler;

  @Override
  public void run() {
    if (discoveryJmdns.discoveryJmdnsInstances == null
        || discoveryJmdns.discoveryJmdnsInstances.isEmpty()) {
      return;
    }
    if (discoveryJmdns.discoveryIndex != thisDiscoveryIndex) {
      return;
    }
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    executor.schedule(
          new Runnable() {
            @Override
            public void run() {
              requestServiceInfo(jmDNS);
            }
          },
        0,
        TimeUnit.MILLISECONDS);
    executor.shutdown();
    handler.postDelayed(this, 5000);
  }

  static void requestServiceInfo(JmDnsServiceResolverRequestTask task, JmDNS jmDNS) {
    task.requestServiceInfo(jmDNS);
  }

  private void requestServiceInfo(JmDNS jmDNS) {
    // The request blocks for up to 5000 ms on its own thread, the same length as the repost
    // interval.
    jmDNS.requestServiceInfo(
        discoveryJmdns.discoveryServiceType + ".local.", discoveryJmdns.discoveryInstanceName, true, 5000);
  }

  public JmDnsServiceResolverRequestTask(JmDnsServiceResolver discoveryJmdns, long thisDiscoveryIndex, JmDNS jmDNS, Handler handler) {
    this.discoveryJmdns = discoveryJmdns;
    this.thisDiscoveryIndex = thisDiscoveryIndex;
    this.jmDNS = jmDNS;
    this.handler = handler;
  }

}
