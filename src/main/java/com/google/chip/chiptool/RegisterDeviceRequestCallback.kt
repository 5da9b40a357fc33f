/*
 * Handles the reply to RegisterDeviceRequest. An invoke error, a nonzero invoke code, a nonzero
 * TLV Status or a parse failure each report a cloud_binding failure to the activity. Status 0
 * reads the DeviceUUID field and stores it as activity.deviceUUID, where RabCompleteCallback later
 * reads it. It then passes the UUID to activity.bindDevice.
 */
package com.google.chip.chiptool

import app.ActivityHelper
import chip.devicecontroller.InvokeCallback
import chip.devicecontroller.model.InvokeElement
import com.bumptech.glide.c_2
import error.codes.ErrorCodes
import matter.tlv.AnonymousTag
import matter.tlv.ContextSpecificTag
import matter.tlv.TlvReader
import protocol.codes.MessageType
import protocol.codes.ResponseField

/**
 * Callback for RegisterDeviceRequest command response
 */
class RegisterDeviceRequestCallback(private val activity: CHIPToolActivity) : InvokeCallback {

    override fun onError(error: Exception?) {
        c_2.n("CHIPToolActivity", "RegisterDeviceRequest command failure", error)
        activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", "CLIENT_MATTER_RESPONSE_INVALID", "RegisterDeviceRequest failed"))
    }

    override fun onResponse(invokeElement: InvokeElement?, successCode: Long) {
        c_2.k("CHIPToolActivity", "onResponse : $invokeElement, Code : $successCode")
        if (successCode != 0L) {
            activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", ErrorCodes.getErrorName(successCode), "RegisterDeviceRequest failed"))
            return
        }
        // manufacturer-specific cluster
        if (invokeElement != null && invokeElement.clusterId.id == 0xFFF1FE12L &&
            invokeElement.commandId.id == MessageType.RegisterDeviceResponse.getID()) {
            val payload = invokeElement.tlvByteArray
            if (payload != null) {
                val tlvReader = TlvReader(payload)
                try {
                    tlvReader.enterStructure(AnonymousTag)
                    val status = tlvReader.getUInt(ContextSpecificTag(ResponseField.Status.getID()))
                    // Fields are read in sequence. ErrorDetail is optional and is read only for a
                    // nonzero status, and on success DeviceUUID is read next.
                    val errorDetail = if (status != 0u && tlvReader.isNextTag(ContextSpecificTag(ResponseField.ErrorDetail.getID()))) tlvReader.getString(ContextSpecificTag(ResponseField.ErrorDetail.getID())) else null
                    println("Status, errorDetail: $status, $errorDetail")
                    if (status == 0u) {
                        val uuid = tlvReader.getString(ContextSpecificTag(ResponseField.DeviceUUID.getID()))
                        // The UUID is stored on the activity before bindDevice is called, so it is
                        // already set when binding begins.
                        activity.deviceUUID = uuid
                        activity.bindDevice(uuid)
                    } else {
                        // Example: Status 4u with an ErrorDetail string gives fail code "4" and
                        // that string as the reason. With no detail, the reason is
                        // "RegisterDeviceResponse failed".
                        activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", status.toLong().toString(),  errorDetail ?: "RegisterDeviceResponse failed"))
                    }
                    tlvReader.exitContainer()
                } catch (e: Exception) {
                    println("解析错误: ${e.message}")
                    // Any exception inside the try, from parsing or from bindDevice, is reported
                    // with CLIENT_MATTER_RESPONSE_INVALID.
                    activity.onRegistrationBindingFailed(ActivityHelper.createFailure("cloud_binding", "CLIENT_MATTER_RESPONSE_INVALID", "RegisterDeviceResponse invalid"))
                }
            }
        }
    }
}
