// Part of the Matter/CHIP SDK stand-in (see ChipDeviceController.java): the one device that the
// stand-in controller commissions and talks to. It keeps its setup code, the node id it was
// commissioned as, the attributes commands write, and answers the commands it is sent.
// Tests and runs set its setup code and the uuid it reports through the setters.
package chip.devicecontroller

import chip.devicecontroller.model.InvokeElement
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import matter.tlv.AnonymousTag
import matter.tlv.ContextSpecificTag
import matter.tlv.TlvWriter

object SimulatedDevice {
  /** Manufacturer-specific cluster of the device: commands 0, 2 and 4 answer with id + 1. */
  const val VENDOR_CLUSTER_ID = 0xFFF1FE12L
  private const val TIME_SYNCHRONIZATION_CLUSTER_ID = 56L
  private const val REGISTER_DEVICE_REQUEST = 2L

  @Volatile @JvmStatic var discriminator: Int = 3840
  @Volatile @JvmStatic var passcode: Long = 20202021L
  @Volatile @JvmStatic var deviceUuid: String = "simulated-device-0001"
  /** Status code answered to every command; nonzero makes the app see a failed invoke. */
  @Volatile @JvmStatic var invokeStatus: Long = 0L
  /** ErrorCode/Status field put in the vendor command responses. */
  @Volatile @JvmStatic var responseErrorCode: Long = 0L

  @Volatile private var nodeId: Long? = null
  private val pointers = AtomicLong(0x1000L)
  private val connected = ConcurrentHashMap.newKeySet<Long>()
  @JvmStatic val attributes: MutableMap<String, Any?> = ConcurrentHashMap()
  @JvmStatic val received: MutableList<InvokeElement> = CopyOnWriteArrayList()

  /** Forgets the commissioning, connections, attributes and commands of an earlier run. */
  @JvmStatic
  fun reset() {
    nodeId = null
    connected.clear()
    attributes.clear()
    received.clear()
  }

  fun accepts(discriminator: Int, pinCode: Long): Boolean =
    pinCode == passcode && (discriminator == this.discriminator ||
      discriminator == this.discriminator shr 8)

  fun commissioned(nodeId: Long, credentials: NetworkCredentials?) {
    this.nodeId = nodeId
    credentials?.wiFiCredentials?.let { attributes["wifi.ssid"] = it.ssid }
  }

  fun isCommissionedAs(nodeId: Long): Boolean = this.nodeId == nodeId

  fun connect(): Long = pointers.incrementAndGet().also { connected.add(it) }

  fun isConnected(pointer: Long): Boolean = connected.contains(pointer)

  fun disconnect(pointer: Long) {
    connected.remove(pointer)
  }

  fun unpair(nodeId: Long): Boolean {
    if (this.nodeId != nodeId) return false
    this.nodeId = null
    connected.clear()
    return true
  }

  fun statusOf(element: InvokeElement): Long = invokeStatus

  /** Records the command and returns its response element, or null when it has none. */
  fun invoke(element: InvokeElement): InvokeElement? {
    received.add(element)
    val cluster = element.clusterId.id
    val command = element.commandId.id
    if (cluster == TIME_SYNCHRONIZATION_CLUSTER_ID) {
      attributes["timeSynchronization.timeZone"] = element.tlvByteArray
      return null
    }
    if (cluster != VENDOR_CLUSTER_ID) return null
    val writer = TlvWriter().startStructure(AnonymousTag)
    writer.put(ContextSpecificTag(0), responseErrorCode.toULong())
    if (responseErrorCode == 0L && command == REGISTER_DEVICE_REQUEST) {
      writer.put(ContextSpecificTag(2), deviceUuid)
    } else if (responseErrorCode != 0L) {
      writer.put(ContextSpecificTag(1), "simulated failure")
    }
    writer.endStructure()
    return InvokeElement.newInstance(element.endpointId.id.toInt(), cluster, command + 1,
      writer.getEncoded(), null)
  }
}
