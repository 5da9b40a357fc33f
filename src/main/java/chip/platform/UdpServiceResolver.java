/*
 * Resolves one service instance by UDP broadcast request and reply. resolveOnInterfaces builds a
 * listen/send socket pair for each usable broadcast address. startDiscovery is posted to the main
 * looper; it records the request in shared fields, starts a receive per pair, arms a timeout and
 * starts the repeating sender. Replies go through listenLoop to handleResponsePacket on the main
 * looper, which reports the first matching reply, while a timeout reports a null result.
 * discoveryIndex and the socket-pair list together mark the live run, and the delayed steps check
 * both before acting.
 */
package chip.platform;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A ServiceResolver implementation that uses UDP directly to perform service discovery.
 */
public class UdpServiceResolver implements ServiceResolver {
    static final String TAG = UdpServiceResolver.class.getSimpleName();
    /**
     * A reply's text must start with this marker; anything else is ignored and the socket keeps
     * listening.
     */
    private static final String BROADCAST_RESPONSE = "XCONNECTION_UDP_DISCOVERY_RESP";
    /**
     * First line of every request packet built in UdpServiceResolver$1.sendRequest.
     */
    private static final String BROADCAST_REQUEST = "XCONNECTION_UDP_DISCOVERY_REQ";
    /**
     * Size of the receive buffer; a longer datagram is cut to 1024 bytes by DatagramSocket, so its
     * later lines are lost.
     */
    private static final int MAX_PACKET_SIZE = 1024;
    private static final int DEFAULT_BROADCAST_PORT = 5353;
    private static final long RETRY_INTERVAL = 2000;
    private static final long FIXED_RETRY_DELAY_MS = 2000;

    /**
     * Counts discovery runs and is bumped once per startDiscovery; scheduled tasks capture the
     * value and do nothing once it has moved on. Example: run 1 captures 1, a second
     * startDiscovery makes it 2, and a late reply tagged 1 is dropped.
     */
    long discoveryIndex = 0;
    /**
     * Request values for the current run; sendRequest puts them in the packet, and
     * handleResponsePacket requires a reply to echo both exactly.
     */
    String discoveryServiceType;
    String discoveryInstanceName;
    /**
     * Timer of the current run, cancelled by stopDiscovery.
     */
    private ScheduledFuture<?> discoveryTimeoutTask;
    /**
     * Socket pairs of the current run; null or empty means no discovery is live.
     */
    List<DiscoverySocketPair> discoverySocketPairInstances;
    /**
     * These handles go back unchanged to the callback on success, on timeout and on failure.
     */
    private long discoveryCallbackHandle;
    private long discoveryContextHandle;
    private long discoveryStartTime;
    private ChipMdnsCallback discoveryChipMdnsCallback;

    /**
     * 30 s: used both for the give-up timer and as each listen socket's receive timeout.
     */
    private static final long DEFAULT_TIMEOUT = 30000;

    private final long timeout;
    private final Context context;
    /**
     * Reference-counted Wi-Fi multicast lock taken once per startDiscovery and released in
     * stopDiscovery while held; with counting on, each acquire needs its own release before the
     * lock is let go.
     */
    private final WifiManager.MulticastLock multicastLock;

    public UdpServiceResolver(Context context) {
        this(context, DEFAULT_TIMEOUT);
    }

    public UdpServiceResolver(Context context, long timeout) {
        this.context = context;
        this.timeout = timeout;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        multicastLock = wifiManager.createMulticastLock("chipUdpMulticastLock");
        multicastLock.setReferenceCounted(true);
    }

    @Override
    public void publish(String serviceName, String serviceType, String hostname, int port, String[] keys, byte[][] values, String[] types) {
    }

    @Override
    public void removeServices() {
    }

    @SuppressWarnings({"FutureReturnValueIgnored", "InlinedApi"})
    @Override
    public void resolve(String instanceName, String serviceType, long callbackHandle, long contextHandle, ChipMdnsCallback cb) {
        // Hands the request to ResolveRunnable on a one-shot executor; shutdown still lets the
        // already scheduled task run and then ends the thread, so each call costs one short-lived
        // thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(new ResolveRunnable(callbackHandle, contextHandle, cb, this, instanceName, serviceType), 0, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }


    public void shutdown() {
        // Posted to the main looper so teardown is ordered with the discovery steps that are also
        // posted there.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ServiceRunnable(this, 0));
    }

    public void stopResolve() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ServiceRunnable(this, 1));
    }

    private void stopResolveNow() {
        // Close sockets and clean up
        stopDiscovery();
    }

    private void shutdownNow() {
        stopDiscovery();
        removeServices();
    }

    /**
     * Acts only while a run is live, so repeated calls are harmless.
     */
    private void stopDiscovery() {
        if ((discoverySocketPairInstances != null) && (!discoverySocketPairInstances.isEmpty())) {
            List<DiscoverySocketPair> existing_discoverySocketPair = discoverySocketPairInstances;
            // The list is detached before closing so the sender loop, listen checks and timeout
            // check all see the run as over.
            discoverySocketPairInstances = null;
            ScheduledExecutorService closeExecutor = Executors.newSingleThreadScheduledExecutor();
            // Sockets close on a separate one-shot thread; closing a listen socket makes a blocked
            // receive on it throw, which lands in listenLoop's IOException branch.
            closeExecutor.schedule(new SocketCloseTask(existing_discoverySocketPair, 1), 0, TimeUnit.MILLISECONDS);
            closeExecutor.shutdown();
            if (discoveryTimeoutTask != null) {
                // cancel(false) does not interrupt a timer already running; such a timer then
                // finds the list null in checkTimeout and does nothing.
                discoveryTimeoutTask.cancel(false);
                discoveryTimeoutTask = null;
            }

            if(multicastLock != null) {
                // isHeld guards the release, since releasing a reference-counted lock with no hold
                // left throws.
                if (multicastLock.isHeld()) {
                    multicastLock.release();
                }
            }
        }
    }

    private void startDiscovery(List<DiscoverySocketPair> discoverySocketPairs, String serviceType, String instanceName, long callbackHandle, long contextHandle, ChipMdnsCallback cb) {
        // Ends any previous run first, so its sockets close, its timer is cancelled and its lock
        // hold is released before the new hold is taken.
        stopDiscovery();
        multicastLock.acquire();
        this.discoverySocketPairInstances = discoverySocketPairs;

        // New run id; every task scheduled below captures it.
        final long thisDiscoveryIndex = ++discoveryIndex;
        discoveryStartTime = System.currentTimeMillis();
        this.discoveryInstanceName = instanceName;
        this.discoveryServiceType = serviceType;
        this.discoveryCallbackHandle = callbackHandle;
        this.discoveryContextHandle = contextHandle;
        this.discoveryChipMdnsCallback = cb;

        for (DiscoverySocketPair discoverySocketPair : discoverySocketPairInstances) {
            startListenForResponse(discoverySocketPair);
        }

        ScheduledExecutorService timeoutExecutor = Executors.newSingleThreadScheduledExecutor();
        // The timer fires after timeout ms on its own thread and only posts a check to the main
        // looper (UdpTimeoutTask mode 0, then mode 1).
        discoveryTimeoutTask = timeoutExecutor.schedule(new UdpTimeoutTask(this, thisDiscoveryIndex, 0), timeout, TimeUnit.MILLISECONDS);
        timeoutExecutor.shutdown();
        // The sender runs on the main looper; its first pass is after 100 ms and later passes are
        // every 2000 ms.
        Handler timeOutHandler = new Handler(Looper.getMainLooper());
        // Sends the discovery request on every socket pair, repeating until discovery ends
        timeOutHandler.postDelayed(new UdpServiceResolver$1(this, thisDiscoveryIndex, timeOutHandler), 100);
    }

    /**
     * Starts one receive for the pair on a one-shot executor, tagged with the current run id;
     * handleResponsePacket and listenCheck call it again to keep listening on that socket.
     */
    private void startListenForResponse(DiscoverySocketPair discoverySocketPair) {
        long thisDiscoveryIndex = discoveryIndex;
        ScheduledExecutorService listenExecutor = Executors.newSingleThreadScheduledExecutor();
        listenExecutor.schedule(new DiscoveryRunnable(this, discoverySocketPair, thisDiscoveryIndex), 0, TimeUnit.MILLISECONDS);
        listenExecutor.shutdown();
    }

    /**
     * Reads two hex digits per byte, high digit first, giving str.length()/2 bytes. Example:
     * "0aFF" gives {0x0A, (byte) 0xFF}.
     */
    private byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return bytes;
    }

    public static void listenLoopHelper(UdpServiceResolver resolver, long thisDiscoveryIndex, DiscoverySocketPair socketPair) {
        resolver.listenLoop(socketPair, thisDiscoveryIndex);
    }

    /**
     * Blocks for a single datagram, bounded by the receive timeout set in resolveOnInterfaces;
     * each call reads at most one packet, so further listening depends on a later call to
     * startListenForResponse.
     */
    private void listenLoop(DiscoverySocketPair discoverySocketPair, long thisDiscoveryIndex) {
        byte[] response = new byte[MAX_PACKET_SIZE];
        DatagramPacket rcvData = null;
        try {
            rcvData = new DatagramPacket(response, response.length);
            discoverySocketPair.listenSocket.receive(rcvData);
            // The lambda needs an effectively final copy, because rcvData is assigned twice.
            final DatagramPacket packet = rcvData;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Parsing and state changes happen on the main looper, not on this receive thread.
            mainHandler.post(() -> handleResponsePacket(thisDiscoveryIndex, packet, discoverySocketPair));
            return;
        } catch (SocketTimeoutException e) {
        } catch (IOException e) {
            // SocketTimeoutException is an IOException, so its earlier catch keeps timeouts out of
            // this branch and they simply end listening. Other I/O errors, including the one a
            // socket closed by stopDiscovery raises, post a DiscoveryRunnable that carries this
            // run id.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new DiscoveryRunnable(this, thisDiscoveryIndex, discoverySocketPair));
            return;
        } catch(Exception e2) {
        }
    }

    private void postTimeoutCheck(long thisDiscoveryIndex) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new UdpTimeoutTask(this, thisDiscoveryIndex, 1));
    }

    /**
     * Reports failure only if the run that armed the timer is still live; a run already ended by a
     * reply or a stop, or replaced by a newer run, is left alone.
     */
    private void checkTimeout(long thisDiscoveryIndex) {
        if ((discoverySocketPairInstances != null) && (!discoverySocketPairInstances.isEmpty())) {
            if (discoveryIndex == thisDiscoveryIndex) {
                String err = "timeout";
                handleResolutionFailure(err);
            }
        }
    }

    private void handleResponsePacket(long thisDiscoveryIndex, DatagramPacket rcvData, DiscoverySocketPair discoverySocketPair) {
        if ((discoverySocketPairInstances != null) && (!discoverySocketPairInstances.isEmpty())) {
            // A reply for an older run is dropped without re-arming the socket.
            if (discoveryIndex != thisDiscoveryIndex) return;

            try {
                // trim removes the trailing newline and any padding before the split.
                String response = new String(rcvData.getData(), 0, rcvData.getLength(), "UTF-8").trim();
                InetAddress inetAddress = rcvData.getAddress();
                rcvData.getPort();
                inetAddress.getHostAddress();

                if (response.startsWith(BROADCAST_RESPONSE)) {
                    // The pattern is a backslash followed by a newline, which as a regex matches a
                    // single newline. Layout: marker, instance name, service type, host name, IP
                    // (may be blank), port, then zero or more TXT lines.
                    String[] lines = response.split("\\\n");
                    if (lines.length >= 6) {
                        String serviceName = lines[1];
                        String serviceType = lines[2];

                        // Both values must equal the request exactly, case included; replies for
                        // other services fall through to keep listening.
                        if (serviceName.equals(discoveryInstanceName) && serviceType.equals(discoveryServiceType)) {
                            String hostname = lines[3];
                            String ipString = lines[4];

                            // A blank IP line means the reply's sender address is used instead.
                            if (ipString.trim().length() == 0) {
                                ipString = inetAddress.getHostAddress().toString();
                            }

                            // A non-numeric port throws into the catch below, which drops the
                            // reply and stops listening on this socket.
                            int servicePort = Integer.parseInt(lines[5]);

                            HashMap<String, byte[]> txtMap = new HashMap<>();
                            // Example: the TXT lines "k%20a=0aff" and "flag" give map entries "k
                            // a" -> {0x0A, (byte) 0xFF} and "flag" -> an empty array.
                            for (int i = 6; i < lines.length; i++) {
                                parseTextEntries(lines[i], txtMap);
                            }

                            // Stops first, so the lock is released, the sockets close, and later
                            // replies or the timer are ignored before the callback runs;
                            // stopDiscovery does not clear the request fields passed below.
                            stopDiscovery();
                            discoveryChipMdnsCallback.handleServiceResolve(discoveryInstanceName, discoveryServiceType, hostname, ipString, servicePort, txtMap, discoveryCallbackHandle, discoveryContextHandle);
                            return;
                        }
                    }
                }
                // Not the expected response: keep listening on this socket
                startListenForResponse(discoverySocketPair);
            } catch (Exception e) {
            }
        }
    }

  /**
   * Failure is reported as a resolve callback with a null host, address and TXT map and port 0.
   */
  private void handleResolutionFailure(String err) {
        stopDiscovery();
        discoveryChipMdnsCallback.handleServiceResolve(discoveryInstanceName, discoveryServiceType, null, null, 0, null, discoveryCallbackHandle, discoveryContextHandle);
    }

    /**
     * One pair per broadcast target. listenSocket receives replies on the port advertised in the
     * request, and sendSocket sends to broacastAddress; both are bound to the same local interface
     * address or to the wildcard.
     */
    public class DiscoverySocketPair {
        public final DatagramSocket listenSocket;
        public final DatagramSocket sendSocket;
        public final InetAddress broacastAddress;

        public DiscoverySocketPair(DatagramSocket listenSocket, DatagramSocket sendSocket, InetAddress broadcast) {
            this.listenSocket = listenSocket;
            this.sendSocket = sendSocket;
            this.broacastAddress = broadcast;
        }
    }

    public static void runShutdown(UdpServiceResolver o) {
        o.shutdownNow();
    }

    public static void listenCheckHelper(UdpServiceResolver o, long thisDiscoveryIndex, DiscoverySocketPair discSocketPair) {
        o.listenCheck(thisDiscoveryIndex, discSocketPair);
    }

    /**
     * Restarts a receive only if the pair's run is still live.
     */
    private void listenCheck(long thisDiscoveryIndex, DiscoverySocketPair discSocketPair) {
        if (!(discoverySocketPairInstances == null || discoverySocketPairInstances.isEmpty())) {
            if (discoveryIndex == thisDiscoveryIndex) {
                startListenForResponse(discSocketPair);
            }
        }
    }

    public static void stopResolveNowHelper(UdpServiceResolver serviceResolver) {
        serviceResolver.stopResolveNow();
    }

    public static void checkTimeoutHelper(UdpServiceResolver resolver, long thisDiscoveryIndex) {
        resolver.checkTimeout(thisDiscoveryIndex);
    }

  public static void postTimeoutCheckHelper(UdpServiceResolver resolver, long thisDiscoveryIndex) {
        resolver.postTimeoutCheck(thisDiscoveryIndex);
    }

    public static void runResolveFailure(long callbackHandle, long contextHandle, ChipMdnsCallback cb, UdpServiceResolver udpServiceResolver, String str, String str2) {
        udpServiceResolver.resolveFailed(cb, str, str2, callbackHandle, contextHandle);
    }

    public static void runStartDiscovery(UdpServiceResolver udpServiceResolver, ArrayList arrayList, String str, String str2, long callbackHandle, long contextHandle, ChipMdnsCallback cb) {
        udpServiceResolver.beginDiscovery(arrayList, str, str2, callbackHandle, contextHandle, cb);
    }

    public static void runResolveFallback(long callbackHandle, long contextHandle, ChipMdnsCallback cb, UdpServiceResolver udpServiceResolver, String instanceName, String str2) {
        udpServiceResolver.fallbackResolve(cb, instanceName, str2, callbackHandle, contextHandle);
    }

    public static void runResolveFromInterfaces(long callbackHandle, long contextHandle, ChipMdnsCallback cb, UdpServiceResolver udpServiceResolver, String instanceName, String str2) {
        udpServiceResolver.resolveOnInterfaces(str2, instanceName, cb, callbackHandle, contextHandle);
    }

    public static void runStopDiscovery(List<DiscoverySocketPair> list) {
        closeSockets(list);
    }

    private void resolveFailed(ChipMdnsCallback cb, String str, String str2, long callbackHandle, long contextHandle) {
        stopDiscovery();
        cb.handleServiceResolve(str, str2, null, null, 0, null, callbackHandle, contextHandle);
    }

    /**
     * The argument order changes here: runStartDiscovery gives the instance name first, and this
     * passes it into startDiscovery's instanceName slot after the service type.
     */
    private void beginDiscovery(List<DiscoverySocketPair> list, String str, String str2, long callbackHandle, long contextHandle, ChipMdnsCallback cb) {
        this.startDiscovery(list, str2, str, callbackHandle, contextHandle, cb);
    }

    /**
     * Has the same effect as resolveFailed: it stops any live run and reports a null result.
     */
    private void fallbackResolve(ChipMdnsCallback cb, String str, String str2, long callbackHandle, long contextHandle) {
        stopDiscovery();
        cb.handleServiceResolve(str, str2, null, null, 0, null, callbackHandle, contextHandle);
    }

    /**
     * str and str2 arrive swapped relative to runResolveFromInterfaces (str2 is its instanceName);
     * they are passed on to ResolveStartTask as instance name then service type.
     */
    private void resolveOnInterfaces(String str, String str2, ChipMdnsCallback cb, long callbackHandle, long contextHandle) {
        try {
            ArrayList arrayList = new ArrayList();
            ArrayList<InetAddress> seenBroadcasts = new ArrayList<>();
            // With the discovery host setting, only that address is asked (runs and tests stay
            // on this machine); otherwise every usable interface's broadcast address.
            String settingHost = discoveryHost();
            Enumeration<NetworkInterface> networkInterfaces = settingHost != null ? java.util.Collections.emptyEnumeration() : NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface nextElement = networkInterfaces.nextElement();
                if (this.isValidInterface(nextElement)) {
                    for (InterfaceAddress interfaceAddress : nextElement.getInterfaceAddresses()) {
                        InetAddress broadcast = interfaceAddress.getBroadcast();
                        // getBroadcast is null for IPv6 addresses, so only IPv4 subnets with a
                        // broadcast address qualify; wildcard, loopback and link-local broadcasts
                        // are also skipped.
                        if (broadcast != null && !broadcast.isAnyLocalAddress() && !broadcast.isLoopbackAddress() && !broadcast.isLinkLocalAddress()) {
                            Pair pair = new Pair(interfaceAddress.getAddress(), broadcast);
                            // Deduplicated by broadcast address: two addresses on one subnet give
                            // a single pair, using the first local address seen.
                            if (!seenBroadcasts.contains(broadcast)) {
                                seenBroadcasts.add(broadcast);
                                arrayList.add(pair);
                                broadcast.getHostAddress();
                                interfaceAddress.getAddress().getHostAddress();
                            }
                        }
                    }
                }
            }
            if (arrayList.isEmpty()) {
                try {
                    arrayList.add(new Pair(null, InetAddress.getByName(settingHost != null ? settingHost : "255.255.255.255")));
                } catch (Exception ignored) {
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Pair p = (Pair) it.next();
                // Both sockets bind to an ephemeral port, on the interface address when one is
                // known so traffic uses that interface, and otherwise on the wildcard.
                DiscoverySocketPair disSock = new DiscoverySocketPair(
                        p.first == null ? new DatagramSocket() : new DatagramSocket(0, (InetAddress) p.first),
                        p.first == null ? new DatagramSocket() : new DatagramSocket(0, (InetAddress) p.first),
                        (InetAddress) p.second);
                // Each receive gives up after timeout ms (30000 by default), which ends that
                // listen.
                disSock.listenSocket.setSoTimeout((int) this.timeout);
                // Broadcast must be enabled on the send socket, or sending to a broadcast address
                // fails.
                disSock.sendSocket.setBroadcast(true);
                arrayList2.add(disSock);
            }
            // With no socket pairs, a ResolveRunnable is posted instead of starting discovery.
            if (arrayList2.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(new ResolveRunnable(this, cb, str2, str, callbackHandle, contextHandle, 0));
            } else {
                new Handler(Looper.getMainLooper()).post(new ResolveStartTask(this, arrayList2, str2, str, callbackHandle, contextHandle, cb, 1));
            }
        } catch (Exception e) {
            // Any exception while enumerating interfaces or creating sockets posts a
            // ResolveRunnable with mode 1.
            new Handler(Looper.getMainLooper()).post(new ResolveRunnable(this, cb, str2, str, callbackHandle, contextHandle, 1));
        }
    }

    /**
     * The discovery host setting (system property chip.discovery.host), or null when unset.
     */
    static String discoveryHost() {
        String host = System.getProperty("chip.discovery.host");
        return host == null || host.trim().isEmpty() ? null : host.trim();
    }

    private boolean isValidInterface(NetworkInterface networkInterface) {
        try {
            // An interface must be up, multicast-capable, not loopback and not virtual; an error
            // reading any of these flags excludes it.
            return networkInterface.isUp() && networkInterface.supportsMulticast() && !networkInterface.isLoopback() && !networkInterface.isVirtual();
        } catch (SocketException e) {
            return false;
        }
    }

    /**
     * Closes both sockets of every pair and then empties the list, which stopDiscovery has already
     * detached from the resolver.
     */
    private static void closeSockets(List<DiscoverySocketPair> list) {
        Iterator<DiscoverySocketPair> it = list.iterator();
        while (it.hasNext()) {
            DiscoverySocketPair p = it.next();
            p.listenSocket.close();
            p.sendSocket.close();
        }
        list.clear();
    }

    /**
     * Splits at the first '=' only, so later '=' signs stay in the value; the key is URL-decoded
     * and the value is read as hex. A line without '=' stores an empty array, a decoding error
     * drops the entry, and a repeated key keeps the last value.
     */
    private void parseTextEntries(String str, Map<String, byte[]> map) {
        try {
            String[] split = str.split("=", 2);
            if (split.length == 1) {
                String decode = URLDecoder.decode(split[0], "UTF-8");
                byte[] bytes = new byte[0];
                map.put(decode, bytes);
            } else {
                map.put(URLDecoder.decode(split[0], "UTF-8"), hexToBytes(split[1]));
            }
        } catch (Exception e) {
        }
    }
}
