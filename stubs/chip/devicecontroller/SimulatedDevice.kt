// Part of the Matter/CHIP SDK stand-in (see ChipDeviceController.java): the one device that the
// stand-in controller commissions and talks to. It keeps its setup code, the node id it was
// commissioned as, the attributes commands write, and answers the commands it is sent. Once
// commissioned it is on the network: at the chip.discovery.host address it answers the UDP
// discovery requests for its operational name, as the device's responder does.
// Tests and runs set its setup code and the uuid it reports through the setters.
package chip.devicecontroller

import chip.devicecontroller.model.InvokeElement
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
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
  const val OPERATIONAL_SERVICE_TYPE = "_matter._tcp"
  /** The compressed fabric id of the controller's fabric, the first half of operational names. */
  private const val COMPRESSED_FABRIC_ID = 0x2906C908D115D362L
  private const val DISCOVERY_PORT = 5353
  private const val OPERATIONAL_PORT = 5540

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
  @Volatile private var responder: DatagramSocket? = null

  /** The DNS-SD instance name of a commissioned node: compressed fabric id and node id in hex. */
  @JvmStatic
  fun operationalInstanceName(nodeId: Long): String =
    String.format("%016X-%016X", COMPRESSED_FABRIC_ID, nodeId)

  /** Forgets the commissioning, connections, attributes and commands of an earlier run. */
  @JvmStatic
  fun reset() {
    leaveNetwork()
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
    joinNetwork()
  }

  /** Answers "XCONNECTION_UDP_DISCOVERY_REQ\ntype\ninstance\nreplyPort" for its own name. */
  private fun joinNetwork() {
    val host = System.getProperty("chip.discovery.host")?.trim()
    if (host.isNullOrEmpty() || responder != null) return
    val socket = DatagramSocket(null).apply {
      reuseAddress = true
      bind(InetSocketAddress(InetAddress.getByName(host), DISCOVERY_PORT))
    }
    responder = socket
    Thread({
      val buffer = ByteArray(1024)
      while (!socket.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        try {
          socket.receive(packet)
        } catch (e: java.io.IOException) {
          break
        }
        val lines = String(packet.data, 0, packet.length, Charsets.UTF_8).trim().split("\n")
        val node = nodeId ?: continue
        val replyPort = lines.getOrNull(3)?.trim()?.toIntOrNull() ?: continue
        if (lines[0] != "XCONNECTION_UDP_DISCOVERY_REQ" || lines[1] != OPERATIONAL_SERVICE_TYPE ||
          lines[2] != operationalInstanceName(node)) continue
        val answer = listOf("XCONNECTION_UDP_DISCOVERY_RESP", lines[2], lines[1], "simulated-device.local",
          host, OPERATIONAL_PORT.toString()).joinToString("\n").toByteArray(Charsets.UTF_8)
        try {
          socket.send(DatagramPacket(answer, answer.size, packet.address, replyPort))
        } catch (e: java.io.IOException) {
          break
        }
      }
    }, "simulated-device-discovery").apply { isDaemon = true }.start()
  }

  private fun leaveNetwork() {
    responder?.close()
    responder = null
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
    leaveNetwork()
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
