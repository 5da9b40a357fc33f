/*
 * Keeps asking JmDNS instances to list the target service type while a discovery is active, so
 * instances that have not yet seen the service get more chances. Each run first checks that the
 * discovery is still the one it was created for. It then lists on every instance without an entry
 * in discoveryServices and reposts itself after 5000 ms if at least one instance was listed.
 */
package chip.platform;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;

// Lists services every 5 seconds on the instances that have not found the service yet
class JmDnsServiceResolverListTask implements Runnable {
  final JmDnsServiceResolver discoveryJmdns;
  final long thisDiscoveryIndex;
  final Handler pendingResolveHandler;

  @Override
  public void run() {
    if (discoveryJmdns.discoveryJmdnsInstances == null
        || discoveryJmdns.discoveryJmdnsInstances.isEmpty()) {
      return;
    }
    if (discoveryJmdns.discoveryIndex != thisDiscoveryIndex) {
      return;
    }
    boolean isResolving = false;
    for (final JmDNS jmDNS : discoveryJmdns.discoveryJmdnsInstances) {
      if (discoveryJmdns.discoveryServices.containsKey(jmDNS)) {
        continue;
      }
      // JmDNS.list blocks for up to its timeout, so each call gets its own background thread
      // instead of holding up the handler's thread.
      final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      executor.schedule(
          new Runnable() {
            @Override
            public void run() {
              listServices(jmDNS);
            }
          },
          0,
          TimeUnit.MILLISECONDS);
      executor.shutdown();
      isResolving = true;
    }
    // Once every instance has an entry, the task stops repeating.
    if (isResolving) {
      pendingResolveHandler.postDelayed(this, 5000);
    }
  }

  static void listServices(JmDnsServiceResolverListTask task, JmDNS jmDNS) {
    task.listServices(jmDNS);
  }

  private void listServices(JmDNS jmDNS) {
    jmDNS.list(discoveryJmdns.discoveryServiceType + ".local.", 5000); // List services every 5 seconds (with a blocking API)
  }

  public JmDnsServiceResolverListTask(JmDnsServiceResolver discoveryJmdns, long thisDiscoveryIndex, Handler pendingResolveHandler) {
    this.discoveryJmdns = discoveryJmdns;
    this.thisDiscoveryIndex = thisDiscoveryIndex;
    this.pendingResolveHandler = pendingResolveHandler;
  }

}
