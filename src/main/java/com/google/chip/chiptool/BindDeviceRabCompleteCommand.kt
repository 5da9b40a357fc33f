package com.google.chip.chiptool

/**
 * bind device command: rabcomplete
 */
class BindDeviceRabCompleteCommand(activity: CHIPToolActivity) {
    private val activity: CHIPToolActivity

    init {
        this.activity = activity
    }

    /**
     * execute bind device command
     */
    suspend fun run() {
        // Returns once the activity call does; no result is checked here.
        activity.sendRABCompleteCommand()
    }
}
