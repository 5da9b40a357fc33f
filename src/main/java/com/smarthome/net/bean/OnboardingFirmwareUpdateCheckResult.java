/*
 * Tells onboarding whether to check for a firmware update and which firmware version is the
 * latest.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class OnboardingFirmwareUpdateCheckResult {
    @SerializedName("should_check_for_update")
    public boolean shouldCheckForUpdate;

    @SerializedName("latest_firmware_version")
    public String latestFirmwareVersion;
}
