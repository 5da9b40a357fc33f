package com.google.chip.chiptool.provisioning

/** The network a device is provisioned onto; saved and passed between screens by its name. */
enum class ProvisionNetworkType {
  WIFI,
  THREAD;

  companion object {
    /** The type with this name, or null for a null or unknown name. */
    @JvmStatic
    fun fromName(name: String?): ProvisionNetworkType? = values().firstOrNull { it.name == name }
  }
}
