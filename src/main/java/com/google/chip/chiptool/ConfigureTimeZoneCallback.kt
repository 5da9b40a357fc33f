/*
 * Bridges the setTimeZone invoke callback to a suspended caller. It resumes the Continuation with
 * true for success code 0, and with false for an error or any nonzero code.
 */
package com.google.chip.chiptool

import chip.devicecontroller.InvokeCallback
import chip.devicecontroller.model.InvokeElement
import com.bumptech.glide.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback for configuring timezone
 */
class ConfigureTimeZoneCallback(private val continuation: Continuation<Boolean>) :
    InvokeCallback {

    override fun onError(error: Exception?) {
        c_2.n("CHIPToolActivity", "setTimeZone command failure", error)
        // An error resumes with false instead of an exception, so the waiting coroutine never sees
        // this failure thrown.
        continuation.resume(false)
    }

    override fun onResponse(invokeElement: InvokeElement?, successCode: Long) {
        c_2.k("CHIPToolActivity", "setTimeZone response: $invokeElement, Code: $successCode")

        if (successCode == 0L) {
            c_2.k("CHIPToolActivity", "TimeZone configuration successful")
            continuation.resume(true)
        } else {
            c_2.m("CHIPToolActivity", "TimeZone configuration failed with code: $successCode")
            continuation.resume(false)
        }
    }
}
