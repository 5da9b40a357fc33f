/*
 * Keeps one device controller and at most one DNS-SD resolver for the whole process, both created
 * lazily and guarded by the object's monitor through @Synchronized. getDeviceController builds the
 * controller on first use; getConnectedDevicePointer turns the controller's callback-based connect
 * into a suspending call. startDnssd and stopDnssd form a pair: start creates the resolver once,
 * and stop shuts it down and clears it so a later start builds a new one.
 */
package com.google.chip.chiptool

import android.content.Context
import chip.devicecontroller.ChipDeviceController
import chip.platform.AggeratedServiceResolver
import chip.platform.AndroidChipPlatform
import com.bumptech.glide.c_2
import com.google.chip.chiptool.attestation.paa.SmartHomeAttestationTrustStoreDelegate
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The app's one Matter device controller and the DNS-SD resolver that finds devices. */
object ChipClient {
  private const val TAG = "ChipClient"
  private var chipDeviceController: ChipDeviceController? = null
  /**
   * Non-null only between startDnssd and stopDnssd.
   */
  private var serviceResolver: AggeratedServiceResolver? = null

  @Synchronized
  @JvmStatic
  fun getDeviceController(context: Context): ChipDeviceController {
    // The Elvis operator keeps a second call from building another controller. The delegate is set
    // before the field is assigned, so no caller can receive a controller without it.
    return chipDeviceController ?: ChipDeviceController().also { controller ->
      controller.setAttestationTrustStoreDelegate(SmartHomeAttestationTrustStoreDelegate(controller))
      chipDeviceController = controller
    }
  }

  /**
   * Connects to the commissioned node and returns its device pointer. Throws
   * IllegalStateException when the node can't be reached.
   */
  suspend fun getConnectedDevicePointer(context: Context, nodeId: Long): Long {
    val controller = getDeviceController(context)
    // Each callback resumes the continuation exactly once. On failure the caller gets an
    // IllegalStateException whose message carries the node id, not the controller's own exception.
    return suspendCoroutine { continuation ->
      controller.getConnectedDevicePointer(
        nodeId,
        object : ChipDeviceController.GetConnectedDeviceCallback {
          override fun onDeviceConnected(devicePointer: Long) {
            c_2.k(TAG, "Got connected device pointer")
            continuation.resume(devicePointer)
          }

          override fun onConnectionFailure(nodeId: Long, error: Exception) {
            val errorMessage = "Unable to get connected device with nodeId $nodeId."
            c_2.n(TAG, errorMessage, error)
            continuation.resumeWithException(IllegalStateException(errorMessage))
          }
        }
      )
    }
  }

  /** Starts the resolver that answers the controller's DNS-SD lookups. */
  @Synchronized
  @JvmStatic
  fun startDnssd(context: Context) {
    if (serviceResolver == null) {
      // applicationContext keeps the long-lived resolver from holding on to an Activity; a second
      // call while one exists does nothing.
      serviceResolver = AggeratedServiceResolver(context.applicationContext).also { AndroidChipPlatform(it) }
    }
  }

  @Synchronized
  @JvmStatic
  fun stopDnssd(context: Context) {
    serviceResolver?.shutdown()
    // Clearing the field lets the next startDnssd create a fresh resolver; when none was started,
    // this only resets the field.
    serviceResolver = null
  }
}
