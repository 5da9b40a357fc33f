/*
 * Handles the reply to the ArmRABFailSafe invoke in the cloud-binding flow. A nonzero invoke code,
 * a nonzero TLV error code or an unparseable payload each end in
 * activity.onRegistrationBindingFailed with fail stage "cloud_binding". A zero error code instead
 * launches sendRegisterDeviceRequestCommand on the activity. An invoke error here only reaches
 * c_2.n and is not passed to the activity.
 */
package com.google.chip.chiptool

import app.ActivityHelper
import androidx.lifecycle.lifecycleScope
import chip.devicecontroller.InvokeCallback
import chip.devicecontroller.model.InvokeElement
import com.bumptech.glide.c_2
import error.codes.ErrorCodes
import kotlinx.coroutines.launch
import matter.tlv.AnonymousTag
import matter.tlv.ContextSpecificTag
import matter.tlv.TlvReader
import protocol.codes.ErrorCodeType
import protocol.codes.MessageType

class ArmRabFailSafeCallback(private val activity: CHIPToolActivity) : InvokeCallback {

    override fun onError(error: Exception?) {
        c_2.n("CHIPToolActivity", "ArmRABFailSafe command failure", error)
    }

    override fun onResponse(invokeElement: InvokeElement?, successCode: Long) {
        c_2.k("CHIPToolActivity", "onResponse : $invokeElement, Code : $successCode")
        // A nonzero invoke code is turned into a name by ErrorCodes.getErrorName, and the TLV
        // payload is not read.
        if (successCode != 0L) {
            activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", ErrorCodes.getErrorName(successCode), "ArmRABFailSafe failed"))
            return
        }
        // manufacturer-specific cluster
        if (invokeElement != null && invokeElement.clusterId.id == 0xFFF1FE12L &&
            invokeElement.commandId.id ==  MessageType.ArmRABFailSafeResponse.getID()) {
            val payload = invokeElement.tlvByteArray
            // A reply on any other cluster or command, or with a null payload, ends here without
            // telling the activity of success or failure.
            if (payload != null) {
                val tlvReader = TlvReader(payload)
                try {
                    // The payload is read as one anonymous structure holding an unsigned ErrorCode
                    // field, and a failed read throws into the catch below.
                    tlvReader.enterStructure(AnonymousTag)
                    val errorCode = tlvReader.getUInt(ContextSpecificTag(ErrorCodeType.ErrorCode.getID()))

                    println("ErrorCode: $errorCode")
                    // The structure is left before acting, so a malformed tail is reported as
                    // invalid before the next step is launched.
                    tlvReader.exitContainer()
                    if (errorCode == 0u) {
                        // This callback is not suspending, so the next command runs as a coroutine
                        // in the activity's lifecycleScope and is cancelled if that scope ends
                        // first.
                        activity.lifecycleScope.launch {
                            activity.sendRegisterDeviceRequestCommand()
                        }
                    } else {
                        // Example: a TLV ErrorCode of 3u becomes fail code "3", a number rather
                        // than the named code used for invoke failures.
                        activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", errorCode.toLong().toString(), "ArmRABFailSafe response failed"))
                    }
                } catch (e: Exception) {
                    println("解析错误: ${e.message}")
                    // Any exception inside the try, from parsing or from the calls above, is
                    // reported with the fixed code CLIENT_MATTER_RESPONSE_INVALID.
                    activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", "CLIENT_MATTER_RESPONSE_INVALID", "ArmRABFailSafe response invalid"))
                }
            }
        }
    }
}
