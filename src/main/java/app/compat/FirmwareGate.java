/*
 * Mutable holder for the five firmware-gate strings that PrefsStore reads; copy returns a new
 * instance whose fields refer to the same strings.
 */
package app.compat;

public final class FirmwareGate {
    public String state;
    public String deviceUuid;
    public String currentVersion;
    public String latestVersion;
    public String jobId;

    public FirmwareGate copy() {
        FirmwareGate copy = new FirmwareGate();
        copy.state = state;
        copy.deviceUuid = deviceUuid;
        copy.currentVersion = currentVersion;
        copy.latestVersion = latestVersion;
        copy.jobId = jobId;
        return copy;
    }
}
