/*
 * Hosts a device setup flow in one fragment container. Fragments hand back scan results, the
 * network type and credentials through the callback interfaces, and the activity swaps in the
 * provisioning, failure and placement screens. After a successful commissioning callback it writes
 * the phone's time zone to the device and then sends further commands over the device controller,
 * with results arriving in separate callback classes; a failed time zone write unpairs the device
 * instead. Cloud binding, the firmware check started by handleOnboardingAfterBinding and the
 * firmware update launch all lead to the placement guide. A persisted firmware gate lets a
 * restarted activity resume partway through that check, and two flags limit each pairing attempt
 * to one start event and one outcome event in analytics.
 */
package com.google.chip.chiptool

import app.callbacks.ActionSender
import error.codes.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callback2.ListCallback
import chip.devicecontroller.ClusterIDMapping
import chip.devicecontroller.cluster.structs.TimeSynchronizationClusterTimeZoneStruct
import chip.devicecontroller.model.InvokeElement
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.google.chip.chiptool.provisioning.DeviceProvisioningFragment
import com.google.chip.chiptool.provisioning.EnterNetworkFragment
import com.google.chip.chiptool.provisioning.ProvisionNetworkType
import com.google.chip.chiptool.setuppayloadscanner.BarcodeFragment
import com.google.chip.chiptool.setuppayloadscanner.CHIPDeviceInfo
import com.google.chip.chiptool.util.DeviceIdUtil
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.my.FirmwareUpdateActivity
import com.smarthome.net.api.OTAService
import com.smarthome.net.api.ProvisionalService
import com.smarthome.net.bean.BindRequest
import com.smarthome.provisioning.ConnectionFailedFragment
import com.smarthome.provisioning.FoundDeviceFragment
import com.smarthome.provisioning.SelectDeviceTypeFragment
import com.smarthome.provisioning.placement.PlacementGuide1Fragment
import com.smarthome.spec.bean.GetPropertiesRequest
import com.smarthome.spec.bean.PropertyResult
import com.smarthome.spec.bean.SetPropertiesRequest
import protocol.codes.ConfigScope
import protocol.codes.ExpiryLengthType
import protocol.codes.MessageType
import app.compat.AmbientPrefsHolder
import app.compat.AppComponents
import app.compat.AppExecutors
import app.compat.FirmwareGate
import config.EnvironmentConfig
import app.digest.LogFlushTask
import app.digest.ProvisioningLogger
import app.digest.SaltedHash
import app.ActivityHelper
import app.ViewCompatHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import matter.tlv.AnonymousTag
import matter.tlv.ContextSpecificTag
import matter.tlv.TlvWriter
import app.network.ServiceLocator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.provisioning.ui.NetworkTypeSetter
import retrofit2.HttpException
import java.time.ZoneId
import java.util.Locale
import java.util.Optional
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements the callbacks of the scanner, network type picker, provisioning and network entry
 * fragments, so each of them can pass its result back here. networkType and deviceInfo must
 * survive recreation, so they are written in onSaveInstanceState and read back in onCreate.
 */
class CHIPToolActivity : AppCompatActivity(), BarcodeFragment.Callback, NetworkTypeSetter,
    DeviceProvisioningFragment.Callback, EnterNetworkFragment.Callback {
    companion object {
        /**
         * Both extras are read only on a fresh start in onCreate. If both are set, the placement
         * extra wins because onCreate checks it first.
         */
        const val EXTRA_RESUME_ONBOARDING_FIRMWARE_GATE = "resume_onboarding_firmware_gate"
        const val EXTRA_RESUME_TO_PLACEMENT = "resume_to_placement"
        /**
         * Used as the saved-state key and also as the FoundDeviceFragment argument key.
         */
        private const val ARG_PROVISION_NETWORK_TYPE = "provision_network_type"
        private const val ARG_DEVICE_INFO = "device_info"
        private const val ADDRESS_COMMISSIONING_FRAGMENT_TAG = "address_commissioning_fragment"
        private const val TAG = "CHIPToolActivity"

        @JvmStatic
        fun invokeCommissioningComplete(code: Long, activity: CHIPToolActivity) {
            var errorCode = code
            // A nonzero ViewCompatHelper.lastUpdateMillis replaces the callback code. For example,
            // code 3 with lastUpdateMillis 50 tracks and shows 50, while the log line still
            // records code=3, errorCode=50.
            if (ViewCompatHelper.lastUpdateMillis != 0L) {
                errorCode = ViewCompatHelper.lastUpdateMillis
            }
            val properties = ActivityHelper.errorCodeProperties(errorCode)
            activity.trackPairingFailedIfNeeded(properties)
            ProvisioningLogger.getInstance(activity)
                .setError("commissioning callback failed, code=$code, errorCode=$errorCode")
            activity.showFragment(
                ConnectionFailedFragment().apply {
                    arguments = Bundle(1).apply {
                        putLong("code", errorCode)
                    }
                }
            )
        }

        @JvmStatic
        fun invokeShowFragment(
            activity: CHIPToolActivity,
            fragment: Fragment,
            addToBackStack: Boolean
        ) {
            // Runs deferred, so it checks the state again. If the activity still
            // can't commit, the fragment is dropped and never shown.
            if (!activity.isFinishing && !activity.isDestroyed && !activity.supportFragmentManager.isStateSaved()) {
                activity.performFragmentTransaction(fragment, addToBackStack)
            }
        }
    }

    /**
     * Expiry sent with ArmRABFailSafe. It is also the base of the register request timeout: (60 +
     * 10) * 1000 = 70000 ms.
     */
    private val EXPIRY_LENGTH_SECONDS = 60
    private var deviceInfo: CHIPDeviceInfo? = null
    private var networkType: ProvisionNetworkType? = null
    /**
     * Stays -1 until a time zone write succeeds, and is set just before the ArmRABFailSafe command
     * is sent.
     */
    var bindBeginTime = -1L
    /**
     * Never assigned in this class. When it is null, handleOnboardingAfterBinding falls back to
     * the stored device id.
     */
    var deviceUUID: String? = null
    /**
     * Filled by configureTimeZone and sent as the bind request's timezone, so it is null if
     * bindDevice runs before the time zone step.
     */
    var configuredTimeZoneId: String? = null
    /**
     * Limits each attempt to one started event. trackPairingStartedIfNeeded sets it, and
     * setNetworkType clears it along with pairingTerminalTracked.
     */
    private var pairingStartedTracked = false
    /**
     * Set by the first succeeded or failed event. Until it is reset, later outcome events and late
     * started events are suppressed.
     */
    private var pairingTerminalTracked = false
    private var isFromCalibration = false
    /**
     * Holds the running onboarding update check, so that a new check or onDestroy can dispose it.
     */
    private var onboardingCheckDisposable: Disposable? = null
    /**
     * Registered at construction, because activity result launchers must be registered before the
     * activity starts. RESULT_OK clears the gate and shows placement; any other result leaves the
     * gate and the screen unchanged.
     */
    private val firmwareUpdateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            AmbientPrefsHolder.ambientPrefs.clearFirmwareGate()
            showPlacementGuideEntry(true)
        }
    }

    /**
     * Entry point after commissioning. It records the node id and closes the controller on both
     * paths, then either schedules the failure screen or runs the time zone and fail-safe steps in
     * order.
     */
    override fun onCommissioningComplete(code: Long, nodeId: Long) {
        c_2.v(
            TAG,
            "[ProvisioningCallback] onCommissioningComplete code=$code nodeId=$nodeId"
        )
        val logger = ProvisioningLogger.getInstance(this)
        val nodeIdText = nodeId.toString()
        // The logger's lock is shared with the session reset in onNetworkCredentialsEntered, so
        // the node id write can't interleave with a result swap.
        synchronized(logger.lock) {
            logger.result.currentVersion = nodeIdText
        }
        DeviceIdUtil.setCommissionedNodeId(this, nodeId)
        ChipClient.getDeviceController(this).close()
        if (code != 0L) {
            // A nonzero code is a failure. The failure screen is posted one second later on the
            // main looper, and the success steps are skipped.
            Handler(mainLooper).postDelayed({
                invokeCommissioningComplete(
                    code,
                    this
                )
            }, 1000)
            return
        }
        lifecycleScope.launch {
            try {
                // The device must accept the time zone first. Only then does binding start, with a
                // 60 second fail-safe.
                if (!configureTimeZone()) unpairDeviceOnFailure()
                else {
                    bindBeginTime = System.currentTimeMillis()
                    sendArmRABFailSafeCommand(EXPIRY_LENGTH_SECONDS.toUInt())
                }
            } catch (e: CancellationException) {
                // The lifecycle scope was cancelled; nothing left to do.
            }
        }
    }

    /**
     * Chooses the first screen on a fresh start, or restores the flow state on recreation.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chiptool)
        ActivityHelper.setUp(this)
        isFromCalibration = intent.getBooleanExtra("from_calibration", false)
        // Fragments are only created on a fresh start. On recreation the fragment manager restores
        // them, and networkType and deviceInfo are restored from the saved state.
        if (savedInstanceState == null) {
            // The resume extras return early and skip the default first fragment, because the
            // placement and gate paths show their own screens.
            if (intent.getBooleanExtra(EXTRA_RESUME_TO_PLACEMENT, false)) {
                showPlacementGuideEntry(false)
                return
            }
            if (intent.getBooleanExtra(EXTRA_RESUME_ONBOARDING_FIRMWARE_GATE, false)) {
                resumeOnboardingFirmwareGate()
                return
            }
            // Calibration starts at the placement guide with code 0; every other flow starts at
            // device type selection.
            val fragment: Fragment = if (isFromCalibration) {
                PlacementGuide1Fragment().apply {
                    arguments = Bundle(1).apply {
                        putLong("code", 0L)
                    }
                }
            } else {
                SelectDeviceTypeFragment()
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                .commit()
        } else {
            networkType = ProvisionNetworkType.fromName(
                savedInstanceState.getString(
                    ARG_PROVISION_NETWORK_TYPE
                )
            )
            deviceInfo = savedInstanceState.getParcelable(ARG_DEVICE_INFO)
        }
    }

    /**
     * Discovery runs only while the activity is in the foreground: it is stopped before pausing
     * and started again after resuming.
     */
    override fun onPause() {
        ChipClient.stopDnssd(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ChipClient.startDnssd(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // networkType is saved by name and deviceInfo as a parcelable; onCreate reads both keys
        // back.
        outState.putString(ARG_PROVISION_NETWORK_TYPE, networkType?.name)
        outState.putParcelable(ARG_DEVICE_INFO, deviceInfo)
        super.onSaveInstanceState(outState)
    }

    /**
     * Choosing a network type begins a new pairing attempt, so both analytics flags are cleared.
     */
    override fun setNetworkType(type: ProvisionNetworkType?) {
        this.networkType = type
        resetPairingAnalyticsSession()
    }

    /**
     * Until a network type is chosen, the device info is only stored. A device with an IP address
     * goes straight to provisioning with null credentials; otherwise FoundDeviceFragment opens on
     * the back stack with the network type name.
     */
    override fun onCHIPDeviceInfoReceived(deviceInfo: CHIPDeviceInfo) {
        this.deviceInfo = deviceInfo
        if (networkType == null) return
        if (deviceInfo.ipAddress != null) {
            trackPairingStartedIfNeeded()
            showFragment(DeviceProvisioningFragment.newInstance(deviceInfo, null))
        } else {
            showFragment(FoundDeviceFragment().apply {
                arguments = Bundle(1).apply {
                    putString(
                        ARG_PROVISION_NETWORK_TYPE,
                        networkType!!.name
                    )
                }
            }, true)
        }
    }

    /**
     * Starts a new log session for this attempt, logs the credentials without the password, and
     * opens provisioning with the entered credentials.
     */
    override fun onNetworkCredentialsEntered(networkCredentials: NetworkCredentialsParcelable) {
        val wifi = networkCredentials.wiFiCredentials
        val ssid = wifi?.ssid
        val password = wifi?.password
        val hasThread = networkCredentials.threadCredentials != null
        val logger = ProvisioningLogger.getInstance(this)
        val deviceInfoText = deviceInfo?.toString()
        val currentTimeMillis = System.currentTimeMillis()
        // Start a fresh log session under the logger's lock, then flush it in the background
        val (snapshot, logFile) = synchronized(logger.lock) {
            // Clearing the queue and replacing result discards anything logged for an earlier
            // attempt before the new session's fields are set.
            logger.queue.clear()
            val session = FirmwareGate()
            logger.result = session
            session.deviceUuid = deviceInfoText
            session.state = ssid
            logger.dirty = true
            logger.logFile = logger.createLogFile(currentTimeMillis)
            // The snapshot and the new file are taken together inside the lock, so the background
            // LogFlushTask gets a matching pair.
            Pair(logger.result.copy(), logger.logFile)
        }
        c_2.a = logger.trimTask
        logger.executor.submit(LogFlushTask(logger, logFile, currentTimeMillis, snapshot))
        // Only the password length and a short salted hash are written here, never the password
        // text. A null password logs length 0.
        c_2.v(
            TAG,
            "[ProvisioningCredentials] source=input ssid=" + ssid + " hasThread=" + hasThread
                + " passwordLength=" + (password?.length ?: 0)
                + " passwordFingerprint=" + SaltedHash.shortHash(ssid, password)
                + " fingerprintScope=process"
        )
        c_2.v(
            TAG,
            "[ProvisioningStart] deviceInfo=" + deviceInfo + " ssid=" + ssid + " hasThread=" + hasThread
        )
        trackPairingStartedIfNeeded()
        // Requires deviceInfo from an earlier onCHIPDeviceInfoReceived; with null deviceInfo the
        // !! throws.
        showFragment(DeviceProvisioningFragment.newInstance(deviceInfo!!, networkCredentials))
    }

    /**
     * Turns a raw error code into analytics properties through ActivityHelper and delegates to the
     * map overload.
     */
    override fun onProvisioningFailed(errorCode: Long) {
        onProvisioningFailed(ActivityHelper.errorCodeProperties(errorCode), errorCode)
    }

    /**
     * Handles a failed register or bind. It clears the firmware gate, tracks the failure once,
     * logs it, removes the stored node id of the last device and shows the failure screen with
     * code -1.
     */
    internal fun onRegistrationBindingFailed(properties: Map<String, Any?>) {
        c_2.m(
            TAG, "[ProvisioningFailed] onRegistrationBindingFailed"
        )
        AmbientPrefsHolder.ambientPrefs.clearFirmwareGate()
        trackPairingFailedIfNeeded(properties)
        ProvisioningLogger.getInstance(this)
            .setError("register or bind failed")
        val lastDeviceId = DeviceIdUtil.getLastDeviceId(this)
        DeviceIdUtil.removeCommissionedNodeId(this, lastDeviceId)
        showFragment(
            ConnectionFailedFragment().apply {
                arguments = Bundle(1).apply {
                    putLong("code", -1L)
                }
            }
        )
    }

    /**
     * Variant with no server details: the properties carry a null code and a fixed reason.
     */
    fun onRegistrationBindingFailed() {
        val properties = ActivityHelper.bindingFailureProperties(null, "register or bind failed")
        onRegistrationBindingFailed(properties)
    }

    /**
     * Used when the time zone write fails. It unpairs the last device id and lets
     * UnpairDeviceFailureCallback handle the result.
     */
    private fun unpairDeviceOnFailure() {
        c_2.m(
            TAG,
            "TimeZone configuration failed, unpairing device"
        )
        val lastDeviceId = DeviceIdUtil.getLastDeviceId(this)
        val base = ChipClient.getDeviceController(this)
        base.unpairDeviceCallback(lastDeviceId, UnpairDeviceFailureCallback(this))
    }

    /**
     * Common failure path for provisioning. The log line takes fail_stage and fail_code from the
     * properties, which print as null when a key is absent.
     */
    override fun onProvisioningFailed(
        failureProperties: Map<String, Any?>,
        errorCode: Long
    ) {
        trackPairingFailedIfNeeded(failureProperties)
        ProvisioningLogger.getInstance(this).setError(
            "provisioning failed, errorCode=" + errorCode
                + ", fail_stage=" + failureProperties["fail_stage"]
                + ", fail_code=" + failureProperties["fail_code"]
        )
        showFragment(
            ConnectionFailedFragment().apply {
                arguments = Bundle(1).apply {
                    putLong("code", errorCode)
                }
            }
        )
    }

    /**
     * Replaces whatever is in the container and tags it with the fragment's simple class name. A
     * back stack entry is added only on request.
     */
    private fun performFragmentTransaction(fragment: Fragment, addToBackStack: Boolean) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Resumes an interrupted firmware check from the saved gate. With no gate or an empty uuid it
     * clears the gate and shows placement without a back stack entry.
     */
    private fun resumeOnboardingFirmwareGate() {
        val gate = AmbientPrefsHolder.ambientPrefs.getFirmwareGate()
        val deviceUuid = gate?.deviceUuid
        if (gate == null || deviceUuid.isNullOrEmpty()) {
            AmbientPrefsHolder.ambientPrefs.clearFirmwareGate()
            showPlacementGuideEntry(false)
            return
        }

        e.d = deviceUuid
        // The uuid is restored as the current device id before any next step reads it.
        AmbientPrefsHolder.ambientPrefs.setDeviceId(deviceUuid)
        // The OTA_STARTED state means the update had already been launched, so the update screen
        // opens again with the saved versions instead of a new check.
        if (gate.state == "OTA_STARTED") {
            launchOnboardingFirmwareUpdate(gate.currentVersion, gate.latestVersion)
            return
        }

        // Any other state, such as CHECK_PENDING, restarts from reading the version, with one
        // retry allowed.
        readOnboardingFirmwareVersion(deviceUuid, true)
    }

    /**
     * Starts the post-bind firmware check. With no uuid from deviceUUID or preferences, it skips
     * the check and goes straight to placement.
     */
    fun handleOnboardingAfterBinding() {
        val boundDeviceUuid = deviceUUID
            ?: AmbientPrefsHolder.ambientPrefs.getDeviceId()
        if (boundDeviceUuid.isNullOrEmpty()) {
            AmbientPrefsHolder.ambientPrefs.clearFirmwareGate()
            showPlacementGuideEntry(true)
            return
        }

        // The gate is saved before the network read, so a relaunch with
        // EXTRA_RESUME_ONBOARDING_FIRMWARE_GATE can pick the check up again.
        markOnboardingFirmwareCheckPending(boundDeviceUuid)
        readOnboardingFirmwareVersion(boundDeviceUuid, true)
    }

    private fun markOnboardingFirmwareCheckPending(boundDeviceUuid: String) {
        if (boundDeviceUuid.isEmpty()) {
            return
        }
        AmbientPrefsHolder.ambientPrefs.saveFirmwareGate(
            "CHECK_PENDING",
            boundDeviceUuid,
            null,
            null,
            null
        )
    }

    /**
     * Reads the firmware version with at most two attempts. A first failure retries once with
     * allowRetry false, and a second failure gives up and goes to placement. An error and an empty
     * or unparseable value count the same.
     */
    private fun readOnboardingFirmwareVersion(deviceUuid: String, allowRetry: Boolean) {
        val params = arrayListOf(
            GetPropertiesRequest.Param(deviceUuid, 1, 4)
        )
        ActionSender.getProperties(params, object : ListCallback {
            override fun onResponse(propertyResults: List<*>) {
                // Only the first result counts, and only if it is a PropertyResult with code 0. A
                // value that normalizes to null or empty is treated as a failed read.
                val version = try {
                    normalizeFirmwareVersion((propertyResults.firstOrNull() as? PropertyResult)?.takeIf { it.code == 0 }?.getValueAsString())
                } catch (e: Exception) {
                    c_2.n(TAG, "read onboarding firmware version parse error", e)
                    null
                }

                if (version.isNullOrEmpty()) {
                    if (allowRetry) {
                        readOnboardingFirmwareVersion(deviceUuid, false)
                    } else {
                        continuePlacementAfterOnboardingCheckFailure()
                    }
                    return
                }

                checkOnboardingFirmwareUpdate(deviceUuid, version, true)
            }

            override fun onError(throwable: Throwable) {
                c_2.n(TAG, "read onboarding firmware version failed", throwable)
                if (allowRetry) {
                    readOnboardingFirmwareVersion(deviceUuid, false)
                } else {
                    continuePlacementAfterOnboardingCheckFailure()
                }
            }
        })
    }

    /**
     * Asks the OTA service on the IO scheduler whether an update is needed, and delivers the
     * result on the main thread to the two consumer classes. Those consumers receive allowRetry
     * and this activity.
     */
    fun checkOnboardingFirmwareUpdate(
        deviceUuid: String,
        currentFirmwareVersion: String,
        allowRetry: Boolean
    ) {
        // Disposing the previous subscription keeps a single check in flight, so an older response
        // can't reach its consumers after a new check starts.
        onboardingCheckDisposable?.dispose()
        onboardingCheckDisposable = ServiceLocator.getInstance().create(OTAService::class.java)
            .checkOnboardingUpdate(
                AmbientPrefsHolder.ambientPrefs.getUid(),
                deviceUuid,
                currentFirmwareVersion
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CheckOnboardingFirmwareUpdateSuccessConsumer(
                    deviceUuid,
                    currentFirmwareVersion,
                    this,
                    allowRetry
                ),
                CheckOnboardingFirmwareUpdateErrorConsumer(
                    allowRetry,
                    this,
                    deviceUuid,
                    currentFirmwareVersion
                )
            )
    }

    /**
     * Opens the update screen in onboarding mode through firmwareUpdateLauncher, so its result
     * lands in the callback registered above.
     */
    fun launchOnboardingFirmwareUpdate(currentVersion: String?, latestVersion: String?) {
        val intent = Intent(this, FirmwareUpdateActivity::class.java).apply {
            putExtra("onboarding_mode", true)
            putExtra("current_version", currentVersion)
            putExtra("latest_version", latestVersion)
        }
        firmwareUpdateLauncher.launch(intent)
    }

    /**
     * A failed check doesn't block setup: the gate is dropped and placement is shown.
     */
    fun continuePlacementAfterOnboardingCheckFailure() {
        AmbientPrefsHolder.ambientPrefs.clearFirmwareGate()
        showPlacementGuideEntry(true)
    }

    /**
     * Trims the value and cuts it at the first underscore, so " 1.2.3_beta " becomes "1.2.3". An
     * underscore at index 0 keeps the whole string, and blank input gives null.
     */
    private fun normalizeFirmwareVersion(rawVersion: String?): String? {
        val version = rawVersion?.trim() ?: return null
        if (version.isEmpty()) {
            return null
        }
        val suffixIndex = version.indexOf('_')
        return if (suffixIndex > 0) version.substring(0, suffixIndex) else version
    }

    /**
     * Placement is opened with code -1 here, while the calibration start in onCreate passes 0.
     */
    fun showPlacementGuideEntry(addToBackStack: Boolean) {
        showFragment(
            PlacementGuide1Fragment().apply {
                arguments = Bundle(1).apply {
                    putLong("code", -1L)
                }
            },
            addToBackStack
        )
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        // While the activity is finishing, destroyed or has saved its state, the transaction is
        // deferred until the activity is started instead of committed, which would throw after
        // state is saved.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            // The coroutine waits until the activity is started and then re-checks state in
            // invokeShowFragment.
            lifecycleScope.launchWhenStarted { invokeShowFragment(this@CHIPToolActivity, fragment, addToBackStack) }
            return
        }
        performFragmentTransaction(fragment, addToBackStack)
    }

    /**
     * Stops a pending update check so its consumers don't run against a destroyed activity.
     */
    override fun onDestroy() {
        onboardingCheckDisposable?.dispose()
        super.onDestroy()
    }

    private fun resetPairingAnalyticsSession() {
        pairingStartedTracked = false
        pairingTerminalTracked = false
    }

    /**
     * Skipped once a start or an outcome has been tracked for this attempt, so a retry after a
     * failure doesn't report a second start.
     */
    private fun trackPairingStartedIfNeeded() {
        if (pairingStartedTracked || pairingTerminalTracked) {
            return
        }
        pairingStartedTracked = true
        Analytics.track(
            "Device Pairing Started",
            mapOf("_sleepal_skip_device_uuid" to true)
        )
    }

    /**
     * Either this or the failed event fires once per attempt, whichever comes first.
     */
    fun trackPairingSucceededIfNeeded(deviceUuid: String?) {
        if (pairingTerminalTracked) {
            return
        }
        pairingTerminalTracked = true
        Analytics.track(
            "Device Pairing Succeeded",
            mapOf("device_uuid" to deviceUuid)
        )
    }

    /**
     * Copies the properties and replaces a missing or blank device_uuid with the skip flag. For
     * example, {"device_uuid": " "} is sent as {"_sleepal_skip_device_uuid": true}, and null
     * properties give just that flag.
     */
    fun trackPairingFailedIfNeeded(properties: Map<String, Any?>?) {
        if (pairingTerminalTracked) {
            return
        }
        pairingTerminalTracked = true
        Analytics.track(
            "Device Pairing Failed",
            properties.orEmpty().toMutableMap().apply {
                val deviceUuid = get("device_uuid") as? String
                if (deviceUuid.isNullOrBlank()) {
                    remove("device_uuid")
                    put("_sleepal_skip_device_uuid", true)
                }
            }
        )
    }

    /**
     * Binds the device to the user's account with the configured time zone as a JSON body. Success
     * marks the firmware check pending and runs the RAB complete command; any failure builds
     * analytics properties and takes the binding failure path.
     */
    fun bindDevice(deviceUUID: String) {
        val bindRequest = BindRequest()
        bindRequest.timezone = configuredTimeZoneId
        val contentType = "application/json".toMediaTypeOrNull()
        // Called before AppComponents.gson is read; that property's !! throws if it is still null.
        AppComponents.getInstance()
        val json = AppComponents.gson!!.toJson(bindRequest)
        val body = json.toRequestBody(contentType)
        ServiceLocator.getInstance().create(ProvisionalService::class.java)
            .bindDevice(
                AmbientPrefsHolder.ambientPrefs.getUid(),
                deviceUUID,
                body
            )
            .subscribeOn(Schedulers.from(AppExecutors.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response == null || "SUCCESS" != response.result_code || response.data != true) {
                    // Anything other than result_code SUCCESS with data true is a failure,
                    // including a null response. BindDeviceArmRabFailSafeCommand is launched, and
                    // then the failure screen is shown with the server's code and message.
                    lifecycleScope.launch {
                        BindDeviceArmRabFailSafeCommand(this@CHIPToolActivity).run()
                    }
                    val errorProperties = ActivityHelper.bindingFailureProperties(
                        response?.result_code,
                        response?.message
                    )
                    onRegistrationBindingFailed(errorProperties)
                    return@subscribe
                }
                // The gate is saved before the RAB complete command, so an interrupted flow can
                // resume at the firmware check.
                markOnboardingFirmwareCheckPending(deviceUUID)
                lifecycleScope.launch {
                    BindDeviceRabCompleteCommand(this@CHIPToolActivity).run()
                }
            }, { throwable ->
                val errorResponse: JSONObject? =
                    if (throwable is HttpException && throwable.response() != null && throwable.response()!!.errorBody() != null) {
                        // The error body is parsed only for HTTP errors that have one. A parse
                        // exception leaves errorResponse null, and so do network errors.
                        try {
                            JSONObject(throwable.response()!!.errorBody()!!.string())
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                // optString with a null default plus takeIf treats missing and empty fields alike
                // as null.
                val resultCode = errorResponse?.optString("result_code", null)?.takeIf { it.isNotEmpty() }
                val message = errorResponse?.optString("message", null)?.takeIf { it.isNotEmpty() }
                // For HTTP errors, fail_code prefers the server result_code, then the status. For
                // example, 500 with no code gives "HTTP_500", and a missing response gives
                // "CLIENT_CLOUD_RESPONSE_INVALID". Other throwables give "NETWORK_NO_RESPONSE".
                val errorProperties = if (throwable is HttpException) {
                    val statusCode = throwable.response()?.code() ?: -1
                    val failCode = resultCode?.takeIf { it.isNotBlank() }
                        ?: if (statusCode > 0) "HTTP_$statusCode" else "CLIENT_CLOUD_RESPONSE_INVALID"
                    mapOf(
                        "fail_stage" to "cloud_binding",
                        "fail_code" to failCode,
                        "fail_reason" to Analytics.formatReason(
                            message ?: "cloud_binding_http_failed"
                        )
                    )
                } else {
                    mapOf(
                        "fail_stage" to "cloud_binding",
                        "fail_code" to "NETWORK_NO_RESPONSE",
                        "fail_reason" to Analytics.formatReason(
                            throwable.message ?: "cloud_binding_network_exception"
                        )
                    )
                }
                onRegistrationBindingFailed(errorProperties)
                c_2.y(throwable)
                if (errorResponse != null) {
                    c_2.x("bindDevice errorBody json=$errorResponse")
                    // Only a parsed body whose result_code is DEVICE_NOT_REGISTERED triggers this
                    // extra call, with an empty string when the message is absent.
                    if ("DEVICE_NOT_REGISTERED" == resultCode) {
                        t0_2.j(
                            1,
                            message ?: ""
                        )
                    }
                }
            })
    }

    fun isFromCalibration(): Boolean {
        return isFromCalibration
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From calibration, back closes the whole activity instead of popping the fragment back
        // stack.
        if (isFromCalibration) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Encodes a structure holding only the expiry seconds under ExpiryLengthType's context tag,
     * and invokes it on endpoint 0. It returns once invoke is called; the device's answer arrives
     * in ArmRabFailSafeCallback.
     */
    suspend fun sendArmRABFailSafeCommand(expiryLengthSeconds: UInt) {
        c_2.k(TAG, "sendArmRABFailSafeCommand")

        val writer = TlvWriter()
        writer.startStructure(AnonymousTag)
        writer.put(
            ContextSpecificTag(ExpiryLengthType.ExpiryLengthSeconds.getID()),
            expiryLengthSeconds
        )
        writer.endStructure()

        val invokeElement = InvokeElement.newInstance(
            0,
            4294049298L,
            MessageType.ArmRABFailSafe.getID(),
            writer.getEncoded(),
            null
        )
        // Without a connected device pointer the command is not sent; only a log line is written
        // and no callback runs.
        val devicePtr: Long
        try {
            val deviceId = DeviceIdUtil.getLastDeviceId(this)
            devicePtr = ChipClient.getConnectedDevicePointer(this, deviceId)
        } catch (e: IllegalStateException) {
            c_2.n(TAG, "getConnectedDevicePointer exception", e)
            return
        }
        ChipClient.getDeviceController(this).invoke(
            ArmRabFailSafeCallback(this),
            devicePtr,
            invokeElement,
            0,
            0
        )
    }

    /**
     * Same pattern as the fail-safe command, but with an empty structure as payload. The answer
     * goes to RabCompleteCallback.
     */
    suspend fun sendRABCompleteCommand() {
        c_2.k(TAG, "sendRABCompleteCommand")

        val writer = TlvWriter()
        writer.startStructure(AnonymousTag)
        writer.endStructure()

        val invokeElement = InvokeElement.newInstance(
            0,
            4294049298L,
            MessageType.RABComplete.getID(),
            writer.getEncoded(),
            null
        )
        val devicePtr: Long
        try {
            val deviceId = DeviceIdUtil.getLastDeviceId(this)
            devicePtr = ChipClient.getConnectedDevicePointer(this, deviceId)
        } catch (e: IllegalStateException) {
            c_2.n(TAG, "getConnectedDevicePointer exception", e)
            return
        }
        ChipClient.getDeviceController(this).invoke(
            RabCompleteCallback(this),
            devicePtr,
            invokeElement,
            0,
            0
        )
    }

    /**
     * Sends the IoT endpoint and region from EnvironmentConfig as two context-tagged fields, with
     * answers going to RegisterDeviceRequestCallback.
     */
    suspend fun sendRegisterDeviceRequestCommand() {
        c_2.k(TAG, "sendRegisterDeviceRequestCommand")

        val writer = TlvWriter()
        writer.startStructure(AnonymousTag)
        writer.put(
            ContextSpecificTag(ConfigScope.Endpoint.getID()),
            EnvironmentConfig.getInstance().getIotEndpoint()
        )
        writer.put(
            ContextSpecificTag(ConfigScope.Region.getID()),
            EnvironmentConfig.getInstance().getAwsRegion()
        )
        writer.endStructure()

        val invokeElement = InvokeElement.newInstance(
            0,
            4294049298L,
            MessageType.RegisterDeviceRequest.getID(),
            writer.getEncoded(),
            null
        )
        val devicePtr: Long
        try {
            val deviceId = DeviceIdUtil.getLastDeviceId(this)
            devicePtr = ChipClient.getConnectedDevicePointer(this, deviceId)
        } catch (e: IllegalStateException) {
            c_2.n(TAG, "getConnectedDevicePointer exception", e)
            return
        }
        // Unlike the other commands this one passes a timeout: (60 + 10) * 1000 = 70000 ms.
        ChipClient.getDeviceController(this).invoke(
            RegisterDeviceRequestCallback(this),
            devicePtr,
            invokeElement,
            0,
            (EXPIRY_LENGTH_SECONDS + 10) * 1000
        )
    }

    /**
     * Writes the phone's current time zone to the device with SetTimeZone. It returns true or
     * false from ConfigureTimeZoneCallback, and false without sending if no device pointer is
     * available.
     */
    private suspend fun configureTimeZone(): Boolean {
        c_2.k(TAG, "configureTimeZone")

        val currentTimeMillis = System.currentTimeMillis()
        val timezone = TimeZone.getDefault()
        // getOffset includes daylight saving at the current instant. For example, UTC+8 gives
        // 28800000 ms, which is 28800 seconds.
        val offsetSeconds = (timezone.getOffset(currentTimeMillis) / 1000).toLong()
        val ianaTimezoneId = getIanaTimezoneId()
        // Stored before the device write, so bindDevice sends this id even when it was computed
        // from the fallback mapping.
        configuredTimeZoneId = ianaTimezoneId
        c_2.k(
            TAG,
            "Current timezone: $ianaTimezoneId, offset: ${offsetSeconds}s"
        )

        // One entry with the current offset, a valid-at of 0 and the IANA name.
        val request = listOf(
            TimeSynchronizationClusterTimeZoneStruct(
                offsetSeconds,
                0L,
                Optional.of(ianaTimezoneId),
                null,
            )
        )

        val devicePtr: Long

        try {
            val deviceId = DeviceIdUtil.getLastDeviceId(this)
            devicePtr = ChipClient.getConnectedDevicePointer(this, deviceId)
        } catch (e: IllegalStateException) {
            c_2.n(TAG, "getConnectedDevicePointer exception", e)
            return false
        }

        val controller = ChipClient.getDeviceController(this)

        // Suspends until the callback resumes the continuation. If building or invoking throws, it
        // resumes with false right away, so the caller gets a result on that path too.
        return suspendCoroutine { continuation ->
            try {
                val writer = TlvWriter()
                writer.startStructure(AnonymousTag)
                // The list is written as an array under context tag 0 inside the command
                // structure, with one anonymous-tagged struct per entry.
                writer.startArray(ContextSpecificTag(0))
                request.forEach {
                    it.toTlv(AnonymousTag, writer)
                }
                writer.endArray()
                writer.endStructure()

                val invokeElement = InvokeElement.newInstance(
                    0,
                    56L,
                    ClusterIDMapping.TimeSynchronization.Command.SetTimeZone.getID(),
                    writer.getEncoded(),
                    null
                )

                val callback = ConfigureTimeZoneCallback(continuation)
                controller.invoke(callback, devicePtr, invokeElement, 0, 0)
            } catch (e: Exception) {
                c_2.n(TAG, "TimeZone configuration failed", e)
                continuation.resume(false)
            }
        }
    }

    /**
     * Prefers the java.time zone id. Only if that throws does it map known display names and
     * offsets to IANA ids.
     */
    private fun getIanaTimezoneId(): String {
        return try {
            ZoneId.systemDefault().id
        } catch (e: Exception) {
            val timezone = TimeZone.getDefault()
            val timezoneId = timezone.id
            val timezoneMapping = mapOf(
                "China Standard Time" to "Asia/Shanghai",
                "GMT+8" to "Asia/Shanghai",
                "GMT+08:00" to "Asia/Shanghai",
                "UTC+8" to "Asia/Shanghai",
                "UTC+08:00" to "Asia/Shanghai",
                "Eastern Standard Time" to "America/New_York",
                "Central Standard Time" to "America/Chicago",
                "Mountain Standard Time" to "America/Denver",
                "Pacific Standard Time" to "America/Los_Angeles",
                "Central European Time" to "Europe/Paris",
                "Eastern European Time" to "Europe/Bucharest",
                "Greenwich Mean Time" to "Europe/London"
            )
            // Ids that are not in the map pass through unchanged. For example, "GMT+8" becomes
            // "Asia/Shanghai", and "Asia/Tokyo" stays as it is.
            timezoneMapping[timezoneId] ?: timezoneId
        }
    }

    /**
     * One attempt at writing the language value as a uint8 property. It suspends until
     * DeviceLanguageCallback resumes with the outcome, and is given the attempt number and total
     * for that callback.
     */
    private suspend fun setDeviceLanguage(
        attempt: Int,
        totalAttempts: Int
    ): Boolean {
        val languageValue = getDeviceLanguageValue()

        return suspendCoroutine { continuation ->
            val params = arrayListOf<SetPropertiesRequest.Param>(
                SetPropertiesRequest.Uint8Param(
                    e.d,
                    9,
                    15,
                    languageValue
                )
            )

            ActionSender.setProperties(
                params,
                DeviceLanguageCallback(languageValue, attempt, totalAttempts, continuation)
            )
        }
    }

    /**
     * Only the language code is compared, so zh-CN and zh-TW both give 1, and any language not
     * listed gives 0.
     */
    private fun getDeviceLanguageValue(): Short {
        // Get language from Locale
        val deviceLanguage = Locale.getDefault().language

        // Map common languages to device language values
        return when (deviceLanguage) {
            "zh" -> 1  // Chinese
            "de" -> 2  // German
            "es" -> 3  // Spanish
            "fr" -> 4  // French
            else -> 0  // default
        }.toShort()
    }

    /**
     * Tries up to four times, at 0, 3, 8 and 15 seconds after the start, and stops at the first
     * success. The coroutine is tied to the activity's lifecycle.
     */
    fun setDeviceLanguageWithRetry() {
        lifecycleScope.launch {
            val retryDelays = listOf(0L, 3000L, 8000L, 15000L)
            var previousDelayMillis = 0L
            for ((index, delayMillis) in retryDelays.withIndex()) {
                // The list holds absolute times, so each wait is the gap from the previous one: 0,
                // 3000, 5000, then 7000 ms.
                val delta = delayMillis - previousDelayMillis
                if (delta > 0) {
                    delay(delta)
                }
                previousDelayMillis = delayMillis

                val success = setDeviceLanguage(index + 1, retryDelays.size)
                if (success) return@launch
            }
            // Reached only when all four attempts return false.
            c_2.E(
                TAG,
                "Device language set failed after ${retryDelays.size} attempts"
            )
        }
    }
}
