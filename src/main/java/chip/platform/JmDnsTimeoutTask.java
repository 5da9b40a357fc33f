/*
 * Runnable that carries a resolver and a long handle. Mode 0 passes both to
 * JmDnsServiceResolver.onDiscoveryTimeout, and any other mode passes them to scheduleTimeout.
 */
package chip.platform;

public final class JmDnsTimeoutTask implements Runnable {
    public final int mode;
    public final JmDnsServiceResolver resolver;
    public final long handle;

    public JmDnsTimeoutTask(JmDnsServiceResolver resolver, long handle, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.handle = handle;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                JmDnsServiceResolver.onDiscoveryTimeout(this.resolver, this.handle);
                break;
            default:
                JmDnsServiceResolver.scheduleTimeout(this.resolver, this.handle);
                break;
        }
    }
}
