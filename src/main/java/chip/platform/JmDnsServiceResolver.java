/*
 * Resolves one mDNS service instance at a time with JmDNS and reports its host address, port and
 * TXT records, or a failure, to a ChipMdnsCallback. A resolve request opens JmDNS instances on a
 * background thread, one per usable local address or one on the configured discovery host. It then
 * hands them to the main thread, where all discovery state is set and where JmDNS events, the
 * timeout and retries are handled. The package-visible discovery fields are shared with the list
 * and request task classes, which read them to decide whether to keep polling. Each new discovery
 * increments discoveryIndex, so timers and tasks carrying an older index do nothing. stopDiscovery
 * clears that state, closes the instances off the main thread and releases the multicast lock.
 */
package chip.platform;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * Implementation of ServiceResolver based on JmDNS.
 */
public class JmDnsServiceResolver implements ServiceResolver, ServiceListener {

  /** Value for milliseconds to terminate resolve jmDNS after timeout. */
  private static final long RESOLVE_SERVICE_TIMEOUT = 30000;
  /**
   * Delay before the first re-list of services after a discovery starts; after that the list task
   * reschedules itself with its own 5000 ms delay.
   */
  private static final long FIXED_RETRY_DELAY_MS = 5000;

  final static String TAG = JmDnsServiceResolver.class.getSimpleName();

  /**
   * Reference counted, so each acquire in startDiscovery needs a matching release; stopDiscovery
   * releases one count when the lock is held.
   */
  private final WifiManager.MulticastLock multicastLock;
  private final Context context;

  private final long timeout;
  /**
   * Package-visible discovery state read by the list and request tasks. A null or empty instance
   * list means no discovery is active, and each handler and task checks for that first.
   */
  List<JmDNS> discoveryJmdnsInstances;
  /**
   * Incremented once per startDiscovery; the timeout and retry tasks of that discovery capture the
   * value so they can tell when they have become stale.
   */
  long discoveryIndex = 0;
  /**
   * Maps each JmDNS instance to the last matching event seen on it; the list task stops re-listing
   * on an instance once it has an entry here.
   */
  final HashMap<JmDNS, ServiceEvent> discoveryServices = new HashMap<>();
  private long discoveryStartTime;
  private ScheduledFuture<?> discoveryTimeoutTask;
  private long discoveryCallbackHandle;
  private long discoveryContextHandle;
  String discoveryInstanceName;
  String discoveryServiceType;
  private ChipMdnsCallback discoveryChipMdnsCallback;
  private final List<ServiceInfo> publishedServices = new ArrayList<>();
  private final CopyOnWriteArrayList<String> mMFServiceName = new CopyOnWriteArrayList<>();

  public JmDnsServiceResolver(Context context) {
    this(context, RESOLVE_SERVICE_TIMEOUT);
  }

  /**
   * timeout is in milliseconds and bounds how long a discovery may run before the callback is told
   * that resolution failed.
   */
  public JmDnsServiceResolver(Context context, long timeout) {
    this.context = context;
    this.timeout = timeout;
    final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    this.multicastLock = wifiManager.createMulticastLock("chipJmDnsMulticastLock");
    this.multicastLock.setReferenceCounted(true);
  }

  @Override
  public void serviceResolved(ServiceEvent event) {
    // JmDNS calls its listeners on its own threads; posting to the main looper keeps every change
    // to discovery state on one thread.
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                handleServiceResolved(event);
              }
            });
  }

  @Override
  public void resolve(
      String instanceName,
      String serviceType,
      long callbackHandle,
      long contextHandle,
      ChipMdnsCallback chipMdnsCallback) {
    // Schedule ASAP (0ms delay) to execute task on another thread.
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    // Returns at once. JmDNS.create does network I/O, so the instances are built on a fresh
    // single-thread executor, and shutdown() after scheduling still lets the queued task run
    // before the thread ends.
    executor.schedule(
        new Runnable() {
          @Override
          public void run() {
            bindInterfacesAndResolve(
                instanceName, serviceType, chipMdnsCallback, callbackHandle, contextHandle);
          }
        },
        0,
        TimeUnit.MILLISECONDS);
    executor.shutdown();
  }

  @Override
  public void publish(
      String serviceName,
      String type,
      String hostname,
      int port,
      String[] serviceKeys,
      byte[][] serviceValues,
      String[] subTypes) {
    // TODO: Implement
  }

  @Override
  public void serviceAdded(ServiceEvent event) {
    // Same main-thread hand-off as serviceResolved.
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                handleServiceAdded(event);
              }
            });
  }

  @Override
  public void serviceRemoved(ServiceEvent event) {
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                handleServiceRemoved(event);
              }
            });
  }

  public void shutdown() {
    // Posted, like stopResolve, so stopDiscovery never runs at the same time as event handling.
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                doShutdown();
              }
            });
  }

  public void stopResolve() {
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                doStopResolve();
              }
            });
  }

  @Override
  public void removeServices() {}

  // Return true if interface is valid for mDNS discovery
  private boolean isValidInterface(NetworkInterface networkInterface) {
    // An interface that throws while being queried counts as unusable instead of aborting the
    // whole scan.
    try {
      if (!networkInterface.supportsMulticast()) {
        return false;
      }

      // We want to avoid loopback
      // TODO: test if we need to avoid cellular/USB interfaces also
      if (networkInterface.isLoopback()) {
        return false;
      }

      return true;
    } catch (SocketException e) {
      return false;
    }
  }

  private void bindInterfacesAndResolve(
          String instanceName,
          String serviceType,
          ChipMdnsCallback chipMdnsCallback,
          long callbackHandle,
          long contextHandle) {
    // Runs on a background thread. It builds one JmDNS per address, IPv4 or IPv6, of each
    // multicast-capable, non-loopback interface, and skips any address whose JmDNS fails to open.
    List<JmDNS> jmDnsForResolve = new ArrayList<>();
    // With the discovery host setting, one JmDNS on that address only (runs and tests stay on
    // this machine).
    String settingHost = UdpServiceResolver.discoveryHost();
    if (settingHost != null) {
      try {
        jmDnsForResolve.add(JmDNS.create(InetAddress.getByName(settingHost), "acme-setting-" + settingHost));
      } catch (IOException e) {
        // Reported below as a failed resolution
      }
    }
    try {
      // With a discovery host set, the interface scan is replaced by an empty enumeration, so that
      // host's single JmDNS, if it opened, is the only instance.
      Enumeration<NetworkInterface> interfaces = settingHost != null ? java.util.Collections.emptyEnumeration() : NetworkInterface.getNetworkInterfaces();
      while (interfaces.hasMoreElements()) {
        NetworkInterface networkInterface = interfaces.nextElement();
        
        if (!isValidInterface(networkInterface)) {
          continue;
        }
        
        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
        while (inetAddresses.hasMoreElements()) {
          InetAddress inetAddress = inetAddresses.nextElement();
          try {
            JmDNS jmDns = JmDNS.create(inetAddress, "acme-" + networkInterface.getName() + "-" + inetAddress.getHostAddress());
            jmDnsForResolve.add(jmDns);
          } catch (IOException e) {
            // Continue with next address instead of failing the whole resolution
          }
        }
      }
    } catch (SocketException e) {
      // Handle SocketException from getNetworkInterfaces()
    }

    // If no JmDNS instances were created, fail the resolution
    if (jmDnsForResolve.isEmpty()) {
      // The list is empty when no interface qualified, the setting host failed to open, or
      // getNetworkInterfaces threw; the caller still gets an answer, in the failure form of
      // failResolve.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          failResolve(chipMdnsCallback, instanceName, serviceType, callbackHandle, contextHandle);
        }
      });
      return;
    }

    // Execute the actual resolution on the main thread
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        startDiscovery(jmDnsForResolve, instanceName, serviceType, callbackHandle, contextHandle, chipMdnsCallback);
      }
    });
  }

  // JmDNS events
  private void handleServiceAdded(ServiceEvent event) {
    // Ignores events after discovery has stopped and events for other types or instance names. The
    // type is compared in fully qualified form: service type _example._tcp matches only
    // _example._tcp.local.
    if (discoveryJmdnsInstances == null || discoveryJmdnsInstances.isEmpty()) {
      return;
    }
    if (!event.getType().equals(discoveryServiceType + ".local.")) {
      return;
    }
    if (!event.getName().equals(discoveryInstanceName)) {
      return;
    }
    discoveryServices.put(event.getDNS(), event);

    // Request ServiceInfo (InetAddress) with a replay mechanism
    final JmDNS jmDNS = event.getDNS();
    // The request task carries the current index so it stops polling once this discovery ends or a
    // newer one starts; each accepted added event starts its own task for that instance.
    final long thisDiscoveryIndex = discoveryIndex;
    final Handler handler = new Handler(Looper.getMainLooper());
    new JmDnsServiceResolverRequestTask(this, thisDiscoveryIndex, jmDNS, handler).run();
  }

  private void handleServiceRemoved(ServiceEvent event) {
    if (discoveryJmdnsInstances == null || discoveryJmdnsInstances.isEmpty()) {
      return;
    }
    if (!event.getType().equals(discoveryServiceType + ".local.")) {
      return;
    }
    if (!event.getName().equals(discoveryInstanceName)) {
      return;
    }
    // Dropping the entry makes the list task list on this instance again on its next run.
    discoveryServices.remove(event.getDNS());
  }

  private void handleServiceResolved(ServiceEvent event) {
    ServiceInfo serviceInfo = event.getInfo();
    // A resolved event without ServiceInfo is ignored; the request task for that instance keeps
    // asking.
    if (serviceInfo == null) {
      return;
    }
    if (discoveryJmdnsInstances == null || discoveryJmdnsInstances.isEmpty()) {
      return;
    }
    if (!event.getType().equals(discoveryServiceType + ".local.")) {
      return;
    }
    if (!event.getName().equals(discoveryInstanceName)) {
      return;
    }
    // No address yet: the request task asks again every 5 seconds.
    if (serviceInfo.getHostAddresses().length == 0) {
      return;
    }
    discoveryServices.put(event.getDNS(), event);
    final String hostName;
    final String hostAddress;
    // Both values come from the first address. hostName is the text form from getHostAddresses,
    // and hostAddress is the InetAddress form, which falls back to hostName when no InetAddress is
    // listed.
    hostName = serviceInfo.getHostAddresses()[0];
    if (serviceInfo.getInetAddresses().length > 0) {
      hostAddress = serviceInfo.getInetAddresses()[0].getHostAddress();
    } else {
      hostAddress = hostName;
    }
    int port = serviceInfo.getPort();
    HashMap<String, byte[]> textData = new HashMap<>();
    Enumeration propertyNames = serviceInfo.getPropertyNames();
    while (propertyNames.hasMoreElements()) {
      String propertyName = (String) propertyNames.nextElement();
      String propertyString = serviceInfo.getPropertyString(propertyName);
      byte[] value;
      if (propertyString != null) {
        // Text values are re-encoded from their string form with the platform default charset.
        value = propertyString.getBytes();
      } else {
        // Allow keys without values.
        value = new byte[0];
      }
      textData.put(propertyName, value);
    }
    // Stopping first nulls the instance list, so any pending timeout, list or request task becomes
    // a no-op. The callback fields are still read afterwards because stopDiscovery does not clear
    // them.
    stopDiscovery();
    discoveryChipMdnsCallback.handleServiceResolve(
        discoveryInstanceName,
        discoveryServiceType,
        hostName,
        hostAddress,
        port,
        textData,
        discoveryCallbackHandle,
        discoveryContextHandle);
  }

  /**
   * Reports failure as null host, null address, port 0 and null text data. It uses the handles
   * passed in rather than the stored fields, because it can run before any discovery state has
   * been set.
   */
  private void failResolve(
      final ChipMdnsCallback chipMdnsCallback,
      final String instanceName,
      final String serviceType,
      final long callbackHandle,
      final long contextHandle) {
    stopDiscovery();
    chipMdnsCallback.handleServiceResolve(
        instanceName, serviceType, null, null, 0, null, callbackHandle, contextHandle);
  }

  /**
   * Same failure form as failResolve, but answered with the callback and handles of the discovery
   * currently stored in the fields.
   */
  private void handleResolutionFailure(String reason) {
    stopDiscovery();
    discoveryChipMdnsCallback.handleServiceResolve(
        discoveryInstanceName,
        discoveryServiceType,
        null,
        null,
        0,
        null,
        discoveryCallbackHandle,
        discoveryContextHandle);
  }

  private void doShutdown() {
    stopDiscovery();
    removeServices();
  }

  private void doStopResolve() {
    stopDiscovery();
  }

  /**
   * Runs on the main thread through scheduleTimeout. If discovery 1 is replaced by discovery 2, a
   * late timer carrying 1 finds discoveryIndex at 2 and returns without failing the newer
   * discovery.
   */
  private void onDiscoveryTimeout(long callFromThisDiscoveryIndex) {
    if (discoveryJmdnsInstances == null || discoveryJmdnsInstances.isEmpty()) {
      return;
    }
    // Check if it is a timer from the previous discovery
    if (discoveryIndex != callFromThisDiscoveryIndex) {
      return;
    }
    handleResolutionFailure("timeout"); 
  }

  /**
   * Called on the timeout executor's thread; it only posts, so the timeout check itself runs on
   * the main thread along with the other handlers.
   */
  private void scheduleTimeout(long thisDiscoveryIndex) {
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                onDiscoveryTimeout(thisDiscoveryIndex);
              }
            });
  }

  /**
   * Closes each instance, ignoring close errors, then empties the list, which is the same list
   * object the discovery held.
   */
  private static void closeInstances(List<JmDNS> jmDnsInstances) {
    for (JmDNS jmDNS : jmDnsInstances) {
      try {
        jmDNS.close();
      } catch (IOException e) {
        // Ignore close failures
      }
    }
    jmDnsInstances.clear();
  }

  /**
   * Must run on the main thread. Any earlier discovery is stopped first, which also releases its
   * multicast lock count before this one acquires.
   */
  private void startDiscovery(
      List<JmDNS> jmDnsInstances,
      final String instanceName,
      final String serviceType,
      long callbackHandle,
      long contextHandle,
      ChipMdnsCallback chipMdnsCallback) {
    stopDiscovery();

    multicastLock.acquire();

    // Evaluate discovery state
    this.discoveryJmdnsInstances = jmDnsInstances;
    // Pre-increment: the first discovery gets index 1, and every timer and task created below
    // carries that value.
    final long thisDiscoveryIndex = ++this.discoveryIndex;
    this.discoveryStartTime = System.currentTimeMillis();
    this.discoveryInstanceName = instanceName;
    this.discoveryServiceType = serviceType;
    this.discoveryCallbackHandle = callbackHandle;
    this.discoveryContextHandle = contextHandle;
    this.discoveryChipMdnsCallback = chipMdnsCallback;

    // And start the discovery
    for (JmDNS jmDNS : this.discoveryJmdnsInstances) {
      // Registering the listener is what makes JmDNS deliver added, resolved and removed events
      // for this type to this object.
      jmDNS.addServiceListener(this.discoveryServiceType + ".local.", this);
    }

    // Stop discovery if timeout reached
    final ScheduledExecutorService executorTimeout = Executors
        .newSingleThreadScheduledExecutor();
    // The future is kept so stopDiscovery can cancel the timer. Shutting the executor down after
    // scheduling still lets the delayed task fire.
    this.discoveryTimeoutTask =
        executorTimeout.schedule(
            new Runnable() {
              @Override
              public void run() {
                scheduleTimeout(thisDiscoveryIndex);
              }
            },
            this.timeout,
            TimeUnit.MILLISECONDS);
    executorTimeout.shutdown();

    // Re-list services every 5 seconds while the service is not found
    final Handler pendingResolveHandler = new Handler(Looper.getMainLooper());
    // The first re-list happens after 5000 ms; the list task then repeats every 5000 ms while some
    // instance has not yet seen the service.
    pendingResolveHandler.postDelayed(
        new JmDnsServiceResolverListTask(this, thisDiscoveryIndex, pendingResolveHandler),
        FIXED_RETRY_DELAY_MS);
  }

  private void stopDiscovery() {
    // Returns early when no discovery is active, so repeated calls from the resolve, timeout, stop
    // and shutdown paths have no further effect.
    if (discoveryJmdnsInstances == null || discoveryJmdnsInstances.isEmpty()) {
      return;
    }

    // Evaluate discovery state
    final List<JmDNS> jmDnsToClose = this.discoveryJmdnsInstances;
    // Cleared before anything else so that tasks and posted events running after this point find
    // no active discovery and return.
    this.discoveryJmdnsInstances = null;
    // Stop the discovery
    for (JmDNS jmDNS : jmDnsToClose) {
      jmDNS.removeServiceListener(this.discoveryServiceType + ".local.", this);
    }
    // Close the instances on another thread
    final ScheduledExecutorService executor = Executors
            .newSingleThreadScheduledExecutor();
    // Closing can block, so it runs on its own short-lived thread instead of the main thread.
    executor.schedule(
            new Runnable() {
              private List<JmDNS> mInstances = jmDnsToClose;

              @Override
              public void run() {
                closeInstances(mInstances);
              }
            },
        0,
        TimeUnit.MILLISECONDS);
    executor.shutdown();
    if (this.discoveryTimeoutTask != null) {
      // cancel(false) does not interrupt a timer that is already running; such a timer only posts
      // onDiscoveryTimeout, which then finds no active discovery.
      this.discoveryTimeoutTask.cancel(false);
      this.discoveryTimeoutTask = null;
    }
    this.discoveryServices.clear();
    // Releases one reference count, matching the single acquire in startDiscovery.
    if (this.multicastLock != null && this.multicastLock.isHeld()) {
      this.multicastLock.release();
    }
  }

  /**
   * These static methods forward to the private instance methods of the same names, so other code
   * in the package can call them.
   */
  static void handleServiceAdded(JmDnsServiceResolver resolver, ServiceEvent event) {
    resolver.handleServiceAdded(event);
  }

  static void handleServiceRemoved(JmDnsServiceResolver resolver, ServiceEvent event) {
    resolver.handleServiceRemoved(event);
  }

  static void handleServiceResolved(JmDnsServiceResolver resolver, ServiceEvent event) {
    resolver.handleServiceResolved(event);
  }

  static void bindInterfacesAndResolve(JmDnsServiceResolver resolver, ChipMdnsCallback cb,
      String instanceName, String serviceType, long callbackHandle, long contextHandle) {
    resolver.bindInterfacesAndResolve(instanceName, serviceType, cb, callbackHandle, contextHandle);
  }

  static void failResolve(JmDnsServiceResolver resolver, ChipMdnsCallback cb, String instanceName,
      String serviceType, long callbackHandle, long contextHandle) {
    resolver.failResolve(cb, instanceName, serviceType, callbackHandle, contextHandle);
  }

  static void doStopResolve(JmDnsServiceResolver resolver) {
    resolver.doStopResolve();
  }

  static void doShutdown(JmDnsServiceResolver resolver) {
    resolver.doShutdown();
  }

  static void onDiscoveryTimeout(JmDnsServiceResolver resolver, long thisDiscoveryIndex) {
    resolver.onDiscoveryTimeout(thisDiscoveryIndex);
  }

  static void scheduleTimeout(JmDnsServiceResolver resolver, long thisDiscoveryIndex) {
    resolver.scheduleTimeout(thisDiscoveryIndex);
  }

  static void closeAllInstances(List<JmDNS> jmDnsInstances) {
    closeInstances(jmDnsInstances);
  }

  static void startDiscoveryInternal(JmDnsServiceResolver resolver, List<JmDNS> jmDnsInstances,
      String instanceName, String serviceType, long callbackHandle, long contextHandle,
      ChipMdnsCallback cb) {
    resolver.startDiscovery(jmDnsInstances, instanceName, serviceType, callbackHandle, contextHandle, cb);
  }
}
