// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.UnpairDeviceCallback (the SDK is not
// served by any registry).
package chip.devicecontroller;

public interface UnpairDeviceCallback {
  void onError(int status, long remoteDeviceId);

  void onSuccess(long remoteDeviceId);
}
