// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.ClusterIDMapping (the SDK is not served
// by any registry): only the ids the app uses.
package chip.devicecontroller;

public final class ClusterIDMapping {
  private ClusterIDMapping() {}

  public static final class TimeSynchronization {
    public static final long ID = 56L;

    private TimeSynchronization() {}

    public enum Command {
      SetUTCTime(0L),
      SetTrustedTimeSource(1L),
      SetTimeZone(2L),
      SetDSTOffset(4L),
      SetDefaultNTP(5L);

      private final long id;

      Command(long id) {
        this.id = id;
      }

      public long getID() {
        return id;
      }
    }
  }
}
