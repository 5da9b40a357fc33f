package com.google.chip.chiptool.util

import android.content.Context

/**
 * The node ids given to commissioned devices, kept in the app's preferences: the next id to hand
 * out and the id of the last device commissioned.
 */
object DeviceIdUtil {
  private const val PREFERENCE_FILE_KEY = "com.google.chip.chiptool.PREFERENCE_FILE_KEY"
  private const val DEVICE_ID_PREFS_KEY = "deviceId"
  private const val LAST_DEVICE_ID_PREFS_KEY = "lastDeviceId"
  private const val COMMISSIONED_PREFIX = "commissioned_"
  private const val DEFAULT_DEVICE_ID = 1L

  private fun prefs(context: Context) =
    context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)

  /** Hands out the next node id and advances the counter. */
  @JvmStatic
  fun getNextAvailableId(context: Context): Long {
    val prefs = prefs(context)
    val id = prefs.getLong(DEVICE_ID_PREFS_KEY, DEFAULT_DEVICE_ID)
    prefs.edit().putLong(DEVICE_ID_PREFS_KEY, id + 1).apply()
    return id
  }

  @JvmStatic
  fun getLastDeviceId(context: Context): Long =
    prefs(context).getLong(LAST_DEVICE_ID_PREFS_KEY, DEFAULT_DEVICE_ID)

  /** Records the node id as commissioned and as the last device. */
  @JvmStatic
  fun setCommissionedNodeId(context: Context, nodeId: Long) {
    prefs(context).edit()
      .putLong(LAST_DEVICE_ID_PREFS_KEY, nodeId)
      .putBoolean(COMMISSIONED_PREFIX + nodeId, true)
      .apply()
  }

  @JvmStatic
  fun removeCommissionedNodeId(context: Context, nodeId: Long) {
    prefs(context).edit().remove(COMMISSIONED_PREFIX + nodeId).apply()
  }
}
