// Stand-in for the Matter/CHIP SDK's controller (chip.devicecontroller.ChipDeviceController): the
// SDK is not served by any registry. It commissions and answers for the one simulated device that
// SimulatedDevice holds; callbacks arrive on the controller's own thread, as the SDK's do. A node is
// reached after the platform's DNS-SD resolver found it (operational discovery of _matter._tcp).
package chip.devicecontroller;

import chip.devicecontroller.model.InvokeElement;
import chip.platform.AndroidChipPlatform;
import chip.platform.ChipMdnsCallback;
import chip.platform.ServiceResolver;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChipDeviceController {
  /** Commissioning error reported when the setup code does not match the device's. */
  public static final long ERROR_WRONG_SETUP_CODE = 0x32L;

  private static final ExecutorService CALLBACKS =
      Executors.newSingleThreadExecutor(r -> new Thread(r, "chip-device-controller"));

  private CompletionListener completionListener;
  private AttestationTrustStoreDelegate attestationTrustStoreDelegate;
  private long connectedPointer;

  public ChipDeviceController() {}

  public void setCompletionListener(CompletionListener listener) {
    completionListener = listener;
  }

  public void setAttestationTrustStoreDelegate(AttestationTrustStoreDelegate delegate) {
    attestationTrustStoreDelegate = delegate;
  }

  public AttestationTrustStoreDelegate getAttestationTrustStoreDelegate() {
    return attestationTrustStoreDelegate;
  }

  /** Commissions the device found at the given address onto the network it is already on. */
  public void pairDeviceWithAddress(long deviceId, String address, int port, int discriminator,
      long pinCode, byte[] csrNonce) {
    commission(deviceId, discriminator, pinCode, null);
  }

  /** Commissions the device that the setup code names and gives it the network credentials. */
  public void pairDeviceWithCode(long deviceId, int discriminator, long pinCode,
      NetworkCredentials networkCredentials) {
    commission(deviceId, discriminator, pinCode, networkCredentials);
  }

  private void commission(long deviceId, int discriminator, long pinCode,
      NetworkCredentials networkCredentials) {
    CompletionListener listener = completionListener;
    CALLBACKS.execute(() -> {
      SimulatedDevice device = SimulatedDevice.INSTANCE;
      if (listener == null) {
        return;
      }
      listener.onConnectDeviceComplete();
      if (!device.accepts(discriminator, pinCode)) {
        listener.onPairingComplete(ERROR_WRONG_SETUP_CODE);
        listener.onCommissioningComplete(deviceId, ERROR_WRONG_SETUP_CODE);
        return;
      }
      listener.onPairingComplete(0L);
      device.commissioned(deviceId, networkCredentials);
      listener.onCommissioningComplete(deviceId, 0L);
    });
  }

  /** An open connection is reused; otherwise the node is found by DNS-SD first. */
  public void getConnectedDevicePointer(long nodeId, GetConnectedDeviceCallback callback) {
    ServiceResolver resolver = AndroidChipPlatform.serviceResolver();
    if (SimulatedDevice.INSTANCE.isConnected(connectedPointer)) {
      connect(nodeId, true, callback);
      return;
    }
    if (resolver == null) {
      connect(nodeId, false, callback);
      return;
    }
    resolver.resolve(SimulatedDevice.operationalInstanceName(nodeId), SimulatedDevice.OPERATIONAL_SERVICE_TYPE,
        0L, 0L, new ChipMdnsCallback() {
          @Override
          public void handleServiceResolve(String instanceName, String serviceType, String hostName,
              String address, int port, Map<String, byte[]> textEntries, long callbackHandle,
              long contextHandle) {
            connect(nodeId, address != null && port > 0, callback);
          }

          @Override
          public void handleServiceBrowse(String[] instanceNames, String serviceType,
              long callbackHandle, long contextHandle) {}
        });
  }

  private void connect(long nodeId, boolean found, GetConnectedDeviceCallback callback) {
    CALLBACKS.execute(() -> {
      if (found && SimulatedDevice.INSTANCE.isCommissionedAs(nodeId)) {
        if (!SimulatedDevice.INSTANCE.isConnected(connectedPointer)) {
          connectedPointer = SimulatedDevice.INSTANCE.connect();
        }
        callback.onDeviceConnected(connectedPointer);
      } else {
        callback.onConnectionFailure(nodeId,
            new IllegalStateException(found ? "no commissioned device " + nodeId : "node " + nodeId + " not found"));
      }
    });
  }

  public void invoke(InvokeCallback callback, long devicePtr, InvokeElement invokeElement,
      int timedRequestTimeoutMs, int imTimeoutMs) {
    CALLBACKS.execute(() -> {
      if (devicePtr == 0L || !SimulatedDevice.INSTANCE.isConnected(devicePtr)) {
        callback.onError(new IllegalStateException("device not connected"));
        return;
      }
      try {
        InvokeElement response = SimulatedDevice.INSTANCE.invoke(invokeElement);
        callback.onResponse(response, SimulatedDevice.INSTANCE.statusOf(invokeElement));
      } catch (Exception e) {
        callback.onError(e);
      }
    });
  }

  public void unpairDeviceCallback(long remoteDeviceId, UnpairDeviceCallback callback) {
    CALLBACKS.execute(() -> {
      if (SimulatedDevice.INSTANCE.unpair(remoteDeviceId)) {
        callback.onSuccess(remoteDeviceId);
      } else {
        callback.onError(1, remoteDeviceId);
      }
    });
  }

  /** Drops the connection to the device; a later command needs a new device pointer. */
  public void close() {
    SimulatedDevice.INSTANCE.disconnect(connectedPointer);
    connectedPointer = 0L;
  }

  public interface GetConnectedDeviceCallback {
    void onDeviceConnected(long devicePointer);

    void onConnectionFailure(long nodeId, Exception error);
  }

  public interface CompletionListener {
    void onConnectDeviceComplete();

    void onStatusUpdate(int status);

    void onPairingComplete(long errorCode);

    void onCommissioningComplete(long nodeId, long errorCode);

    void onError(Throwable error);
  }
}
