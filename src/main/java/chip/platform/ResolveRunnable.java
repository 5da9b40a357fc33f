/*
 * Bundles a resolve request (resolver, callback, service type and name, plus two long values) so
 * that it can run later as a Runnable. When it runs, all six values are passed in the order f, g,
 * c, b, d, e to one of three static UdpServiceResolver methods, picked by the kind in a.
 */
package chip.platform;

/**
 * Runs one of the resolver's static resolve callbacks, chosen by {@code a}.
 */
public final class ResolveRunnable implements Runnable {
  public final int a;
  public final UdpServiceResolver b;
  public final String d;
  public final String e;
  public final ChipMdnsCallback c;
  public final long f;
  public final long g;

  /**
   * This constructor always sets kind 2, so run() takes the default branch and calls runResolveFromInterfaces.
   */
  public ResolveRunnable(
      long context,
      long sessionRef,
      ChipMdnsCallback callback,
      UdpServiceResolver resolver,
      String type,
      String serviceName) {
    this.a = 2;
    this.b = resolver;
    this.d = type;
    this.e = serviceName;
    this.c = callback;
    this.f = context;
    this.g = sessionRef;
  }

  /**
   * The caller passes the kind directly. With 0, run() calls runResolveFailure. With 1, it calls
   * runResolveFallback. Any other value, such as the 2 set by the other constructor, calls
   * runResolveFromInterfaces.
   */
  public ResolveRunnable(
      UdpServiceResolver resolver,
      ChipMdnsCallback callback,
      String type,
      String serviceName,
      long context,
      long sessionRef,
      int kind) {
    this.a = kind;
    this.b = resolver;
    this.c = callback;
    this.d = type;
    this.e = serviceName;
    this.f = context;
    this.g = sessionRef;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        UdpServiceResolver.runResolveFailure(f, g, c, b, d, e);
        return;
      case 1:
        UdpServiceResolver.runResolveFallback(f, g, c, b, d, e);
        return;
      default:
        UdpServiceResolver.runResolveFromInterfaces(f, g, c, b, d, e);
        return;
    }
  }
}
