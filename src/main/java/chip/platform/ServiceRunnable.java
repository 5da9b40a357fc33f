package chip.platform;

/**
 * Runs one of the resolver's static service callbacks, chosen by {@code a}.
 */
public final class ServiceRunnable implements Runnable {
  public final int a;
  public final UdpServiceResolver b;

  public ServiceRunnable(UdpServiceResolver resolver, int kind) {
    this.a = kind;
    this.b = resolver;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        UdpServiceResolver.runShutdown(b);
        return;
      // Any kind other than 0 calls stopResolveNowHelper.
      default:
        UdpServiceResolver.stopResolveNowHelper(b);
        return;
    }
  }
}
