// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.model.ChipPathId (the SDK is not served
// by any registry): one concrete endpoint, cluster, attribute or command id.
package chip.devicecontroller.model;

public final class ChipPathId {
  private final long id;

  private ChipPathId(long id) {
    this.id = id;
  }

  public static ChipPathId forId(long id) {
    return new ChipPathId(id);
  }

  public long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ChipPathId && ((ChipPathId) o).id == id;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(id);
  }

  @Override
  public String toString() {
    return Long.toString(id);
  }
}
