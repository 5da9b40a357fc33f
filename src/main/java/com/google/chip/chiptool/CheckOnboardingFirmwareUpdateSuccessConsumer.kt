/*
 * Handles the server's answer to the onboarding firmware-update check. A "SUCCESS" result with
 * data either records an UPGRADE_REQUIRED firmware gate and starts the update, or clears the gate
 * and shows the placement guide. Every other answer takes the same retry-once path as
 * CheckOnboardingFirmwareUpdateErrorConsumer.
 */
package com.google.chip.chiptool

import app.compat.AmbientPrefsHolder
import com.smarthome.net.base.BaseResponse
import com.smarthome.net.bean.OnboardingFirmwareUpdateCheckResult
import io.reactivex.rxjava3.functions.Consumer

internal class CheckOnboardingFirmwareUpdateSuccessConsumer(
        private val deviceUuid: String,
        private val currentFirmwareVersion: String,
        private val activity: CHIPToolActivity,
        private val allowRetry: Boolean,
) : Consumer<BaseResponse<OnboardingFirmwareUpdateCheckResult>> {
    override fun accept(response: BaseResponse<OnboardingFirmwareUpdateCheckResult>) {
        // The constant sits on the left, so a null result_code compares false instead of throwing.
        if ("SUCCESS" == response.result_code) {
            val result = response.data
            if (result != null) {
                if (result.shouldCheckForUpdate) {
                    val latestFirmwareVersion = result.latestFirmwareVersion
                    AmbientPrefsHolder.ambientPrefs.saveFirmwareGate("UPGRADE_REQUIRED", deviceUuid, currentFirmwareVersion, latestFirmwareVersion, null)
                    activity.launchOnboardingFirmwareUpdate(currentFirmwareVersion, latestFirmwareVersion)
                } else {
                    AmbientPrefsHolder.ambientPrefs.clearFirmwareGate()
                    activity.showPlacementGuideEntry(true)
                }
                return
            }
        }
        // This is reached for a non-SUCCESS code or for null data.
        if (allowRetry) {
            activity.checkOnboardingFirmwareUpdate(deviceUuid, currentFirmwareVersion, false)
        } else {
            activity.continuePlacementAfterOnboardingCheckFailure()
        }
    }
}
