/*
 * Runnable that calls JmDnsServiceResolver.doStopResolve when mode is 0 and doShutdown for any
 * other mode value.
 */
package chip.platform;

public final class JmDnsStopTask implements Runnable {
    public final int mode;
    public final JmDnsServiceResolver resolver;

    public JmDnsStopTask(JmDnsServiceResolver resolver, int i) {
        this.mode = i;
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                JmDnsServiceResolver.doStopResolve(this.resolver);
                break;
            default:
                JmDnsServiceResolver.doShutdown(this.resolver);
                break;
        }
    }
}
