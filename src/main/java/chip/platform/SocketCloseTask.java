/*
 * Runnable that closes a list of resolver instances. Mode 0 hands the list to
 * JmDnsServiceResolver.closeAllInstances. Any other mode hands it to
 * UdpServiceResolver.runStopDiscovery, which closes both sockets of each pair and clears the list.
 */
package chip.platform;

import java.util.List;

public final class SocketCloseTask implements Runnable {
    public final List list;

    public SocketCloseTask(List list, int i) {
        this.mode = i;
        this.list = list;
    }

    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                JmDnsServiceResolver.closeAllInstances(this.list);
                break;
            default:
                UdpServiceResolver.runStopDiscovery(this.list);
                break;
        }
    }
}
