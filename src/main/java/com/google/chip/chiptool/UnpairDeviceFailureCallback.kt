/*
 * Handles the result of unpairing a device after timezone configuration failed. Both outcomes
 * first record an error message with ProvisioningLogger on the calling thread, then post UI steps
 * to the activity's UI thread. The UI steps track a pairing-failure reason, show a toast and
 * display a ConnectionFailedFragment with code -1. The companion functions let other code run
 * those UI steps directly, building a throwaway callback instance because the steps are private
 * extension functions.
 */
package com.google.chip.chiptool

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import chip.devicecontroller.UnpairDeviceCallback

import app.digest.ProvisioningLogger
import com.bumptech.glide.c_2
import com.google.chip.chiptool.util.DeviceIdUtil
import com.smarthome.provisioning.ConnectionFailedFragment as FailedFragment

import app.ActivityHelper

class UnpairDeviceFailureCallback(
    private val activity: CHIPToolActivity
) : UnpairDeviceCallback {
    /**
     * The error text is recorded before the UI work is posted, so it is set even if the activity
     * never runs the posted block.
     */
    override fun onSuccess(remoteDeviceId: Long) {
        c_2.k("CHIPToolActivity", "Unpair device success: deviceId=$remoteDeviceId")
        ProvisioningLogger.getInstance(activity).setError("timezone config failed, device unpaired")
        activity.runOnUiThread { onSuccessLambda(remoteDeviceId, activity) }
    }

    override fun onError(status: Int, remoteDeviceId: Long) {
        c_2.m("CHIPToolActivity", "Unpair device failed: status=$status, deviceId=$remoteDeviceId")
        ProvisioningLogger.getInstance(activity).setError("timezone config failed and unpair failed, status=$status")
        activity.runOnUiThread { onErrorLambda(activity) }
    }

    companion object {
        /** The UI-thread steps, for the runnables that post them (ActivityRunnable, TaskDispatcher). */
        @JvmStatic
        fun runOnSuccessLambda(remoteDeviceId: Long, activity: CHIPToolActivity) =
            UnpairDeviceFailureCallback(activity).onSuccessLambda(remoteDeviceId, activity)

        /**
         * The error-path counterpart needs no device ID, because nothing stored is removed on that
         * path.
         */
        @JvmStatic
        fun runOnErrorLambda(activity: CHIPToolActivity) =
            UnpairDeviceFailureCallback(activity).onErrorLambda(activity)
    }
}

/**
 * This is the only path that removes the stored commissioned node ID, matching a completed unpair.
 */
private fun UnpairDeviceFailureCallback.onSuccessLambda(remoteDeviceId: Long, activity: CHIPToolActivity) {
    activity.trackPairingFailedIfNeeded(ActivityHelper.pairingReason("matter_commissioning",
        "CLIENT_MATTER_RESPONSE_INVALID", "timezone config failed"))
    Toast.makeText(activity, "时区配置失败，设备已解配对", Toast.LENGTH_SHORT).show()
    DeviceIdUtil.removeCommissionedNodeId(activity, remoteDeviceId)
    // The failure screen gets code -1 under the "code" key, the same value the error path passes.
    val fragment: Fragment = FailedFragment().apply {
        arguments = Bundle(1).apply { putLong("code", -1L) }
    }
    activity.showFragment(fragment)
}

/**
 * Unlike onSuccessLambda, this leaves the stored node ID untouched, since the device was not
 * unpaired.
 */
private fun UnpairDeviceFailureCallback.onErrorLambda(activity: CHIPToolActivity) {
    activity.trackPairingFailedIfNeeded(ActivityHelper.pairingReason("matter_commissioning",
        "CLIENT_MATTER_RESPONSE_INVALID", "timezone config failed and unpair failed"))
    Toast.makeText(activity, "时区配置失败且解配对失败", Toast.LENGTH_SHORT).show()
    val fragment: Fragment = FailedFragment().apply {
        arguments = Bundle(1).apply { putLong("code", -1L) }
    }
    activity.showFragment(fragment)
}
