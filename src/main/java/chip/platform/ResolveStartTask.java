/*
 * Runnable that starts discovery on one of two resolver kinds, using the socket list, names,
 * handles and callback captured at construction. Mode 0 calls
 * JmDnsServiceResolver.startDiscoveryInternal, and any other mode calls
 * UdpServiceResolver.runStartDiscovery. Both calls receive the instance name before the service
 * type.
 */
package chip.platform;

import java.util.ArrayList;

public final class ResolveStartTask implements Runnable {
    public final int mode;
    /**
     * Must be a JmDnsServiceResolver when mode is 0 and a UdpServiceResolver otherwise, or the
     * cast in run throws ClassCastException.
     */
    public final ServiceResolver resolver;
    /**
     * Raw list passed on unchanged to whichever start method runs; the UDP path fills it with
     * DiscoverySocketPair objects.
     */
    public final ArrayList list;
    public final String instanceName;
    public final String serviceType;
    public final long callbackHandle;
    public final long contextHandle;
    public final ChipMdnsCallback callback;

    public ResolveStartTask(ServiceResolver resolver, ArrayList list, String instanceName, String serviceType, long callbackHandle, long contextHandle, ChipMdnsCallback callback, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.list = list;
        this.instanceName = instanceName;
        this.serviceType = serviceType;
        this.callbackHandle = callbackHandle;
        this.contextHandle = contextHandle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                JmDnsServiceResolver jmDnsServiceResolver = (JmDnsServiceResolver) this.resolver;
                ArrayList arrayList = this.list;
                String str = this.serviceType;
                long handle = this.callbackHandle;
                JmDnsServiceResolver.startDiscoveryInternal(jmDnsServiceResolver, arrayList, this.instanceName, str, handle, this.contextHandle, this.callback);
                break;
            // UdpServiceResolver posts this task with mode 1 to the main looper, so its
            // startDiscovery and the shared discovery fields it writes are touched on that thread.
            default:
                UdpServiceResolver udpServiceResolver = (UdpServiceResolver) this.resolver;
                ArrayList arrayList2 = this.list;
                String str2 = this.serviceType;
                long handle2 = this.callbackHandle;
                UdpServiceResolver.runStartDiscovery(udpServiceResolver, arrayList2, this.instanceName, str2, handle2, this.contextHandle, this.callback);
                break;
        }
    }
}
