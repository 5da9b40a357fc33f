// Stand-in for the Matter/CHIP SDK's chip.devicecontroller.NetworkCredentials (the SDK is not
// served by any registry): the Wi-Fi or Thread network a commissioned device joins.
package chip.devicecontroller;

/**
 * Each factory fills one kind of credentials and leaves the other null; the Thread dataset array
 * is stored as passed.
 */
public final class NetworkCredentials {
  private final WiFiCredentials wifiCredentials;
  private final ThreadCredentials threadCredentials;

  private NetworkCredentials(WiFiCredentials wifi, ThreadCredentials thread) {
    this.wifiCredentials = wifi;
    this.threadCredentials = thread;
  }

  public static NetworkCredentials forWiFi(WiFiCredentials wifi) {
    return new NetworkCredentials(wifi, null);
  }

  public static NetworkCredentials forThread(ThreadCredentials thread) {
    return new NetworkCredentials(null, thread);
  }

  public WiFiCredentials getWiFiCredentials() {
    return wifiCredentials;
  }

  public ThreadCredentials getThreadCredentials() {
    return threadCredentials;
  }

  public static final class WiFiCredentials {
    private final String ssid;
    private final String password;

    public WiFiCredentials(String ssid, String password) {
      this.ssid = ssid;
      this.password = password;
    }

    public String getSsid() {
      return ssid;
    }

    public String getPassword() {
      return password;
    }
  }

  public static final class ThreadCredentials {
    private final byte[] operationalDataset;

    public ThreadCredentials(byte[] operationalDataset) {
      this.operationalDataset = operationalDataset;
    }

    public byte[] getOperationalDataset() {
      return operationalDataset;
    }
  }
}
