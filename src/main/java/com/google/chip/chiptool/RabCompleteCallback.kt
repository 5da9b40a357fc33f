/*
 * Handles the reply to RABComplete. The reply must carry a zero invoke code and come on the
 * expected cluster and command. It holds an anonymous TLV structure with an unsigned ErrorCode
 * and, only when that code is nonzero, an optional ErrorDetail string. A nonzero code reports a
 * cloud_binding failure. Zero stores the device UUID and the configured time zone in preferences,
 * then runs the activity's post-binding steps.
 */
package com.google.chip.chiptool

import app.ActivityHelper
import app.compat.AmbientPrefsHolder
import app.digest.ProvisioningLogger
import app.compat.PrefsStore
import chip.devicecontroller.InvokeCallback
import chip.devicecontroller.model.InvokeElement
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import error.codes.ErrorCodes
import errors.FailReasonFormatter
import matter.tlv.AnonymousTag
import matter.tlv.ContextSpecificTag
import matter.tlv.TlvReader
import protocol.codes.ErrorField
import protocol.codes.MessageType

/**
 * Callback for RABComplete command response
 */
class RabCompleteCallback(private val activity: CHIPToolActivity) : InvokeCallback {

    override fun onError(error: Exception?) {
        c_2.n("CHIPToolActivity", "RABComplete command failure", error)
        // Unlike ArmRabFailSafeCallback, an invoke error here is passed to the activity, with the
        // fixed code CLIENT_MATTER_RESPONSE_INVALID.
        activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", "CLIENT_MATTER_RESPONSE_INVALID", "RABComplete command failure"))
    }

    override fun onResponse(invokeElement: InvokeElement?, successCode: Long) {
        c_2.k("CHIPToolActivity", "onResponse : $invokeElement, Code : $successCode")
        if (successCode != 0L) {
            activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", ErrorCodes.getErrorName(successCode), "RABComplete invoke failed"))
            return
        }
        // 记录RABComplete结果

        // manufacturer-specific cluster
        if (invokeElement != null && invokeElement.clusterId.id == 0xFFF1FE12L &&
            invokeElement.commandId.id ==  MessageType.RABCompleteResponse.getID()) {
            val payload = invokeElement.tlvByteArray
            if (payload != null) {
                val tlvReader = TlvReader(payload)
                try {
                    tlvReader.enterStructure(AnonymousTag)
                    val errorCode = tlvReader.getUInt(ContextSpecificTag(ErrorField.ErrorCode.getID()))
                    // ErrorDetail is read only when the code is nonzero and the next tag matches.
                    // A successful reply never needs the field, and a failing one may leave it
                    // out.
                    val errorDetail = if (errorCode != 0u && tlvReader.isNextTag(ContextSpecificTag(ErrorField.ErrorDetail.getID()))) tlvReader.getString(ContextSpecificTag(ErrorField.ErrorDetail.getID())) else null
                    println("ErrorCode, errorDetail: $errorCode, $errorDetail")
                    if(errorCode != 0u) {
                        // Example: ErrorCode 7u with no detail gives fail code "7" and the reason
                        // FailReasonFormatter.format("rab_complete_failed").
                        activity.onRegistrationBindingFailed(
                            mapOf(
                                "fail_stage" to "cloud_binding",
                                "fail_code" to errorCode.toLong().toString(),
                                "fail_reason" to FailReasonFormatter.format(errorDetail ?: "rab_complete_failed")
                            )
                        )
                    } else {
                        e.d = activity.deviceUUID
                        // update preferences
                        val ambientPrefs: PrefsStore = AmbientPrefsHolder.ambientPrefs
                        // This UUID is the one RegisterDeviceRequestCallback stored on the
                        // activity after a successful registration.
                        ambientPrefs.setDeviceId(activity.deviceUUID)
                        val configuredTimeZoneId = activity.configuredTimeZoneId
                        val prefs = ambientPrefs.prefs
                        // When prefs is null neither key is written, while setDeviceId above has
                        // still run.
                        prefs?.putString("device_timezone", configuredTimeZoneId)
                        prefs?.putBoolean("should_show_sleepal_space_card", true)
                        activity.trackPairingSucceededIfNeeded(activity.deviceUUID)
                        activity.setDeviceLanguageWithRetry()
                        activity.handleOnboardingAfterBinding()
                        // The elapsed time is counted in milliseconds from activity.bindBeginTime.
                        c_2.k("CHIPToolActivity", "bind cost: ${System.currentTimeMillis() - activity.bindBeginTime}")
                        ProvisioningLogger.getInstance(activity).setResult("commissioning success, deviceUUID=${activity.deviceUUID}")
                    }

                    // The structure is left only after the result has been handled, so an
                    // exception here is still caught below.
                    tlvReader.exitContainer()
                } catch (e: Exception) {
                    println("解析错误: ${e.message}")
                    activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", "CLIENT_MATTER_RESPONSE_INVALID", "RABComplete response invalid"))
                }
            }
        }
    }
}
