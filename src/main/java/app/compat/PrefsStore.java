/*
 * Typed access to one named preference store chosen by kind at construction. Each getter reads one
 * key, or the firmware-gate key group, and each setter writes it. Every method first checks the
 * store and, if it is null, returns null, -1, 0 or false, or does nothing. The onboarding firmware
 * gate is six keys that are saved, read and removed together.
 */
package app.compat;

import android.content.SharedPreferences;

import app.callback3.PrefStore;

public final class PrefsStore {
    public final PrefStore prefs;

    public PrefsStore(int kind) {
        PrefStore store;
        // Kind 1 opens "XYUserSP", kind 2 opens "ambient_sound_prefs", and 0 or any other value,
        // such as 3 or -1, opens "app_global_prefs".
        switch (kind) {
            case 1:
                store = PrefStore.getInstance("XYUserSP");
                break;
            case 2:
                store = PrefStore.getInstance("ambient_sound_prefs");
                break;
            default:
                store = PrefStore.getInstance("app_global_prefs");
                break;
        }
        this.prefs = store;
    }

    /**
     * Removing the state and device uuid keys is what makes getFirmwareGate return null
     * afterwards.
     */
    public void clearFirmwareGate() {
        PrefStore store = this.prefs;
        if (store == null) {
            return;
        }
        store.removeKey("onboarding_firmware_gate_state");
        store.removeKey("onboarding_firmware_gate_device_uuid");
        store.removeKey("onboarding_firmware_gate_current_version");
        store.removeKey("onboarding_firmware_gate_latest_version");
        store.removeKey("onboarding_firmware_gate_job_id");
        store.removeKey("onboarding_firmware_gate_updated_at");
    }

    public String getDeviceId() {
        PrefStore store = this.prefs;
        if (store == null) {
            return null;
        }
        return store.getString("device_id");
    }

    public String getDeviceTimezone() {
        PrefStore store = this.prefs;
        if (store == null) {
            return null;
        }
        return store.getString("device_timezone");
    }

    public String getLoginToken() {
        PrefStore store = this.prefs;
        if (store == null) {
            return null;
        }
        return store.getString("login_token");
    }

    public FirmwareGate getFirmwareGate() {
        PrefStore store = this.prefs;
        if (store == null) {
            return null;
        }
        String state = store.getString("onboarding_firmware_gate_state");
        String deviceUuid = store.getString("onboarding_firmware_gate_device_uuid");
        // A gate exists only when both state and device uuid are non-empty; the other three fields
        // are copied as read, without this check.
        if (state != null && state.length() != 0 && deviceUuid != null && deviceUuid.length() != 0) {
            String currentVersion = store.getString("onboarding_firmware_gate_current_version");
            String latestVersion = store.getString("onboarding_firmware_gate_latest_version");
            String jobId = store.getString("onboarding_firmware_gate_job_id");
            store.prefs.getLong("onboarding_firmware_gate_updated_at", 0L);
            FirmwareGate gate = new FirmwareGate();
            gate.state = state;
            gate.deviceUuid = deviceUuid;
            gate.currentVersion = currentVersion;
            gate.latestVersion = latestVersion;
            gate.jobId = jobId;
            return gate;
        }
        return null;
    }

    public int getSelectedDevice() {
        PrefStore store = this.prefs;
        if (store == null) {
            return -1;
        }
        // Reads through the underlying SharedPreferences, so -1 means no device was ever saved or
        // the store is missing.
        return store.prefs.getInt("selected_device", -1);
    }

    public long getUid() {
        PrefStore store = this.prefs;
        if (store == null) {
            return 0L;
        }
        // 0 stands both for no saved uid and for a missing store.
        return store.prefs.getLong("uid", 0L);
    }

    public boolean hasUserAgreement() {
        PrefStore store = this.prefs;
        if (store == null) {
            return false;
        }
        return store.getBoolean("user_agreement");
    }

    public void setDeviceId(String deviceId) {
        PrefStore store = this.prefs;
        if (store == null) {
            return;
        }
        store.putString("device_id", deviceId);
    }

    public void saveFirmwareGate(String state, String deviceUuid, String currentVersion, String latestVersion, String jobId) {
        PrefStore store = this.prefs;
        if (store == null) {
            return;
        }
        // The five strings go through PrefStore.putString, while the timestamp is written with its
        // own editor.
        store.putString("onboarding_firmware_gate_state", state);
        store.putString("onboarding_firmware_gate_device_uuid", deviceUuid);
        store.putString("onboarding_firmware_gate_current_version", currentVersion);
        store.putString("onboarding_firmware_gate_latest_version", latestVersion);
        store.putString("onboarding_firmware_gate_job_id", jobId);
        long updatedAt = System.currentTimeMillis();
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putLong("onboarding_firmware_gate_updated_at", updatedAt);
        // commit() writes synchronously on the calling thread and returns only after the write
        // finishes.
        editor.commit();
    }

    public void setSelectedDevice(int device) {
        PrefStore store = this.prefs;
        if (store == null) {
            return;
        }
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putInt("selected_device", device);
        // This is also committed synchronously, so a read right after this call sees the new
        // value.
        editor.commit();
    }
}
