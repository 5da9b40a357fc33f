// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.InvokeCallback (the SDK is not served
// by any registry): the answer to one invoked command.
package chip.devicecontroller;

import chip.devicecontroller.model.InvokeElement;

public interface InvokeCallback {
  void onError(Exception e);

  void onResponse(InvokeElement invokeElement, long successCode);
}
