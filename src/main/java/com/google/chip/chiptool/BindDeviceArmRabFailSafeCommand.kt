package com.google.chip.chiptool

/**
 * bind device command: armrabfailsafe
 */
class BindDeviceArmRabFailSafeCommand(activity: CHIPToolActivity) {
    private val activity: CHIPToolActivity

    init {
        this.activity = activity
    }

    /**
     * execute bind device command
     */
    suspend fun run() {
        // The argument is always 0u; callers cannot choose another value.
        activity.sendArmRABFailSafeCommand(0u)
    }
}
