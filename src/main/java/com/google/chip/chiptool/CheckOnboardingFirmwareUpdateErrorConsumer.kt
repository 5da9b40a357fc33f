/*
 * Handles a failed onboarding firmware-update check by retrying once. The retry passes allowRetry
 * false, so a second failure continues placement instead of looping.
 */
package com.google.chip.chiptool

import com.bumptech.glide.c_2
import io.reactivex.rxjava3.functions.Consumer

internal class CheckOnboardingFirmwareUpdateErrorConsumer(
        private val allowRetry: Boolean,
        private val activity: CHIPToolActivity,
        private val deviceUuid: String,
        private val currentFirmwareVersion: String,
) :
        Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        c_2.n("CHIPToolActivity", "check onboarding firmware update failed", throwable)
        if (allowRetry) {
            activity.checkOnboardingFirmwareUpdate(deviceUuid, currentFirmwareVersion, false)
        } else {
            activity.continuePlacementAfterOnboardingCheckFailure()
        }
    }
}
