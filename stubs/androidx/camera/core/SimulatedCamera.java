// Part of the CameraX stand-in (androidx.camera.*, not served by any registry): the scene the one
// simulated back camera looks at. A test sets the Matter setup code in front of it with
// setSetupCode; a run gives it with the system property camera.setup.code. Frames are blank
// bitmaps; where ML Kit can't decode on this machine, MlKitAnalyzer answers with this code.
package androidx.camera.core;

public final class SimulatedCamera {
  private static volatile String setupCode;

  private SimulatedCamera() {}

  public static void setSetupCode(String code) {
    setupCode = code;
  }

  public static String getSetupCode() {
    String code = setupCode;
    return code != null ? code : System.getProperty("camera.setup.code");
  }
}
