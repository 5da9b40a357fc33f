/*
 * Two-step timeout task. UdpServiceResolver schedules mode 0 on a timer thread, and that step only
 * posts a mode 1 copy to the main looper. Mode 1 then checks whether the run with this index is
 * still live and, if it is, reports the timeout.
 */
package chip.platform;

public final class UdpTimeoutTask implements Runnable {
    public final long index;
    public final UdpServiceResolver resolver;
    public final int mode;

    public UdpTimeoutTask(UdpServiceResolver resolver, long index, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                UdpServiceResolver.postTimeoutCheckHelper(this.resolver, this.index);
                break;
            default:
                UdpServiceResolver.checkTimeoutHelper(this.resolver, this.index);
                break;
        }
    }

}
