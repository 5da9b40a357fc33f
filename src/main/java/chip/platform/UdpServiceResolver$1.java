/*
 * Sends one round of UDP discovery requests for one discovery run, then reposts itself to the main
 * looper every 2000 ms while that run stays live. Each round hands every socket pair to a one-shot
 * executor through ForwardingTask mode 2, which calls back into sendRequest off the main thread.
 */
package chip.platform;

import android.os.Handler;

import java.net.DatagramPacket;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class UdpServiceResolver$1 implements Runnable {
    final Handler handler;
    /**
     * Run id captured at creation; rounds stop once the resolver's discoveryIndex moves on or its
     * pair list is nulled or emptied.
     */
    final long thisDiscoveryIndex;
    final UdpServiceResolver resolver;

    public UdpServiceResolver$1(UdpServiceResolver udpServiceResolver, long thisDiscoveryIndex, Handler handler){
        this.resolver = udpServiceResolver;
        this.thisDiscoveryIndex = thisDiscoveryIndex;
        this.handler = handler;
    }

    public static void runSendRequest(UdpServiceResolver$1 task, UdpServiceResolver.DiscoverySocketPair discoverySocketPair) {
        task.sendRequest(discoverySocketPair);
    }

    private void sendRequest(UdpServiceResolver.DiscoverySocketPair discoverySocketPair) {
        try {
            // The request has four newline-separated lines: marker, service type, instance name,
            // and the listen socket's port, so the responder knows where to reply. Example: type
            // "_svc._udp", name "ABC" and port 40000 give
            // "XCONNECTION_UDP_DISCOVERY_REQ\n_svc._udp\nABC\n40000".
            String str = "XCONNECTION_UDP_DISCOVERY_REQ\n" +
                    resolver.discoveryServiceType + "\n" +
                    resolver.discoveryInstanceName + "\n" +
                    discoverySocketPair.listenSocket.getLocalPort();
            byte[] bytes = str.getBytes("UTF-8");
            DatagramPacket datagramPacket = new DatagramPacket(bytes,
                    bytes.length, discoverySocketPair.broacastAddress, 5353);
            // A failed send is swallowed by the catch below, and the next round retries it.
            discoverySocketPair.sendSocket.send(datagramPacket);
            return;
        }
        catch (Exception e) {
        }
    }

    @Override
    public void run() {
      if (!(resolver.discoverySocketPairInstances == null || resolver.discoverySocketPairInstances.isEmpty())) {
        if (resolver.discoveryIndex == this.thisDiscoveryIndex) {
            Iterator<UdpServiceResolver.DiscoverySocketPair> it = resolver.discoverySocketPairInstances.iterator();
            boolean sentDiscoveryPacket = false;
            while (it.hasNext()) {
                UdpServiceResolver.DiscoverySocketPair discoverySocketPair = it.next();
                discoverySocketPair.broacastAddress.toString();
                ScheduledExecutorService sendExecutor = Executors.newSingleThreadScheduledExecutor();
                sendExecutor.schedule(new ForwardingTask(discoverySocketPair, 2, this), 0, TimeUnit.MILLISECONDS);
                sendExecutor.shutdown();
                sentDiscoveryPacket = true;
            }
            if (sentDiscoveryPacket) {
                // Reposting the same instance keeps the captured run id, so stopping needs no
                // cancel: the checks above fail once the run ends.
                this.handler.postDelayed(this, 2000);
            }
        }
      }
    }
}
