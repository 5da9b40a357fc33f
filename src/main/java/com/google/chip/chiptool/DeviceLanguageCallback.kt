/*
 * Turns a list-style result into a suspended Boolean: a non-empty response whose first element is
 * a PropertyResult with code 0 resumes the continuation with true. Any other response, or an
 * error, resumes it with false. The languageValue, attempt and maxAttempts fields only feed the
 * messages.
 */
package com.google.chip.chiptool

import app.callback2.ListCallback
import com.bumptech.glide.c_2
import com.smarthome.spec.bean.PropertyResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeviceLanguageCallback(
    private val languageValue: Short,
    private val attempt: Int,
    private val maxAttempts: Int,
    private val continuation: Continuation<Boolean>
) : ListCallback {

    override fun onResponse(propertyResults: List<*>) {
        // Only the first result's code decides the outcome, and an empty list counts as failure.
        if (propertyResults.isNotEmpty() && (propertyResults[0] as PropertyResult).code == 0) {
            c_2.k("CHIPToolActivity", "Device language set successfully: $languageValue, attempt=$attempt/$maxAttempts")
            continuation.resume(true)
        } else {
            c_2.E("CHIPToolActivity", "Device language set failed, attempt=$attempt/$maxAttempts, results=$propertyResults")
            continuation.resume(false)
        }
    }

    /**
     * Each callback resumes the continuation once, so a later second resume would throw
     * IllegalStateException.
     */
    override fun onError(throwable: Throwable) {
        c_2.n("CHIPToolActivity", "Device language set error, attempt=$attempt/$maxAttempts", throwable)
        continuation.resume(false)
    }

}
