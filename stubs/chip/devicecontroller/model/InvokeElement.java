// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.model.InvokeElement (the SDK is not
// served by any registry): a command (or its response) with its TLV payload.
package chip.devicecontroller.model;

import java.util.Arrays;
import java.util.Locale;

/**
 * Copies the TLV payload both when built and when read, and keeps the JSON text exactly as given.
 */
public final class InvokeElement {
  private final ChipPathId endpointId;
  private final ChipPathId clusterId;
  private final ChipPathId commandId;
  private final byte[] tlv;
  private final String jsonString;

  private InvokeElement(ChipPathId endpointId, ChipPathId clusterId, ChipPathId commandId,
      byte[] tlv, String jsonString) {
    this.endpointId = endpointId;
    this.clusterId = clusterId;
    this.commandId = commandId;
    this.tlv = tlv == null ? null : tlv.clone();
    this.jsonString = jsonString;
  }

  public static InvokeElement newInstance(int endpointId, long clusterId, long commandId,
      byte[] tlv, String jsonString) {
    return new InvokeElement(ChipPathId.forId(endpointId), ChipPathId.forId(clusterId),
        ChipPathId.forId(commandId), tlv, jsonString);
  }

  public ChipPathId getEndpointId() {
    return endpointId;
  }

  public ChipPathId getClusterId() {
    return clusterId;
  }

  public ChipPathId getCommandId() {
    return commandId;
  }

  public byte[] getTlvByteArray() {
    return tlv == null ? null : tlv.clone();
  }

  public String getJsonString() {
    return jsonString;
  }

  @Override
  public String toString() {
    return String.format(Locale.ENGLISH, "InvokeElement{endpoint=%s, cluster=%s, command=%s, tlv=%s}",
        endpointId, clusterId, commandId, Arrays.toString(tlv));
  }
}
