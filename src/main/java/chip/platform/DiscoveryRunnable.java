package chip.platform;

/**
 * Runs one of the resolver's static discovery callbacks, chosen by {@code a}.
 */
public final class DiscoveryRunnable implements Runnable {
  public final int a;
  public final UdpServiceResolver b;
  public final long c;
  public final UdpServiceResolver.DiscoverySocketPair d;

  /**
   * Sets kind 1, so run() calls listenCheckHelper. The other constructor, with the socket pair before the context,
   * sets kind 0 and calls listenLoopHelper.
   */
  public DiscoveryRunnable(UdpServiceResolver resolver, long context, UdpServiceResolver.DiscoverySocketPair socketPair) {
    this.a = 1;
    this.b = resolver;
    this.c = context;
    this.d = socketPair;
  }

  public DiscoveryRunnable(UdpServiceResolver resolver, UdpServiceResolver.DiscoverySocketPair socketPair, long context) {
    this.a = 0;
    this.b = resolver;
    this.d = socketPair;
    this.c = context;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        UdpServiceResolver.listenLoopHelper(b, c, d);
        return;
      default:
        UdpServiceResolver.listenCheckHelper(b, c, d);
        return;
    }
  }
}
