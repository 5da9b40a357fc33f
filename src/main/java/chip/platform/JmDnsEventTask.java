/*
 * Runnable that forwards one JmDNS ServiceEvent to a JmDnsServiceResolver handler chosen by mode.
 * Mode 0 calls handleServiceAdded, mode 1 calls handleServiceRemoved, and any other value calls
 * handleServiceResolved. One class can therefore carry all three event kinds, with the resolver
 * and event passed through unchanged.
 */
package chip.platform;

import javax.jmdns.ServiceEvent;

public final class JmDnsEventTask implements Runnable {
    public final int mode;
    public final JmDnsServiceResolver resolver;
    public final ServiceEvent event;

    public JmDnsEventTask(JmDnsServiceResolver resolver, ServiceEvent event, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = mode;
        switch (i) {
            case 0:
                JmDnsServiceResolver.handleServiceAdded(this.resolver, this.event);
                break;
            case 1:
                JmDnsServiceResolver.handleServiceRemoved(this.resolver, this.event);
                break;
            default:
                JmDnsServiceResolver.handleServiceResolved(this.resolver, this.event);
                break;
        }
    }
}
