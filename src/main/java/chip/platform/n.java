package chip.platform;

/**
 * Runs one of the resolver's static service callbacks, chosen by {@code a}.
 */
public final class n implements Runnable {
  public final int a;
  public final UdpServiceResolver b;

  public n(UdpServiceResolver resolver, int kind) {
    this.a = kind;
    this.b = resolver;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        UdpServiceResolver.a(b);
        return;
      // Any kind other than 0 calls e.
      default:
        UdpServiceResolver.e(b);
        return;
    }
  }
}
