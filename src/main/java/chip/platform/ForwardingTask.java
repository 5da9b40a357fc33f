/*
 * Runnable that calls one of three static entry points chosen by mode. Mode 0 passes runnable and
 * target to JmDnsServiceResolverListTask.listServices, mode 1 to
 * JmDnsServiceResolverRequestTask.requestServiceInfo, and any other value to
 * UdpServiceResolver$1.runSendRequest. Both fields must have the types that mode casts them to, or
 * run throws ClassCastException.
 */
package chip.platform;

import javax.jmdns.JmDNS;

public final class ForwardingTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Runnable runnable;

    public ForwardingTask(Object target, int mode, Runnable executor) {
        this.mode = mode;
        this.runnable = executor;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                JmDnsServiceResolverListTask.listServices((JmDnsServiceResolverListTask)this.runnable, (JmDNS)this.target);
                break;
            case 1:
                JmDnsServiceResolverRequestTask.requestServiceInfo((JmDnsServiceResolverRequestTask)this.runnable, (JmDNS)this.target);
                break;
            default:
                UdpServiceResolver$1.runSendRequest((UdpServiceResolver$1)this.runnable, (UdpServiceResolver.DiscoverySocketPair)this.target);
                break;
        }
    }
}
