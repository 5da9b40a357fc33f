/*
 * Hosts a debug screen for Health Connect, wiring five buttons to HealthConnectClickListener
 * action codes 0 to 4. It also keeps the state that those listeners and HealthConnectTask share: a
 * single-thread executor for background work, a lazily created client, the permission launcher,
 * and the log view that appendLog writes to. Tasks run on the executor and post their log lines
 * back with runOnUiThread.
 */
package com.smarthome.health

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract
import com.smarthome.R
import com.smarthome.base.BaseActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HealthConnectDebugActivity : BaseActivity() {
    /**
     * With one thread, queued tasks run one at a time in the order the buttons were pressed.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var cachedClient: HealthConnectClient? = null

    lateinit var permissionLauncher: ActivityResultLauncher<Set<String>>
    lateinit var logView: TextView

    fun appendLog(msg: String) {
        logView.append(msg)
        logView.append("\n")
    }

    /**
     * Creates the client on the first call and returns the cached one afterwards; the shown
     * callers reach it from tasks on the executor thread.
     */
    fun getHealthConnectClient(): HealthConnectClient {
        if (cachedClient == null) {
            cachedClient = HealthConnectClient.getOrCreate(context = this)
        }
        return cachedClient!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_connect_debug)

        val requestContract = HealthPermissionsRequestContract()
        // Registered in onCreate, before the activity starts, as the activity-result API requires;
        // the callback logs the set of permissions that was granted.
        permissionLauncher = registerForActivityResult(requestContract) { grantedSet ->
            appendLog("granted=$grantedSet")
        }

        logView = findViewById(R.id.tvLog)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.health_connect_debug_title)

        findViewById<View>(R.id.btnCheckSdk).setOnClickListener(
            HealthConnectClickListener(activity = this, action = 0)
        )
        findViewById<View>(R.id.btnRequestPermission).setOnClickListener(
            HealthConnectClickListener(activity = this, action = 1)
        )
        findViewById<View>(R.id.btnQueryLatestSuccess).setOnClickListener(
            HealthConnectClickListener(activity = this, action = 2)
        )
        findViewById<View>(R.id.btnQueryLatestDetail).setOnClickListener(
            HealthConnectClickListener(activity = this, action = 3)
        )
        findViewById<View>(R.id.btnWriteTest).setOnClickListener(
            HealthConnectClickListener(activity = this, action = 4)
        )

        appendLog("sdkStatus=${HealthConnectClient.getSdkStatus(this)} (3=可用，与 HealthConnectClient 文档一致)")
    }

    override fun onDestroy() {
        // shutdown lets tasks already queued run to completion but rejects any new submission.
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        /** Read by the log callbacks before they touch the activity. */
        const val DEFAULT_VALUE = 0

        /**
         * A skipped result logs only the source id; any other result lists the total records and
         * the sleep, heart-rate and respiratory counts.
         */
        @JvmStatic
        fun formatResult(prefix: String, result: SyncResult): String {
            return if (result.skipped) {
                "$prefix 跳过: uuid=${result.sourceId}, digest 未变化"
            } else {
                "$prefix 成功: uuid=${result.sourceId}, total=${result.recordsWritten}, sleep=${result.sleepSessions}, " +
                        "HR=${result.heartRateSamples}, RR=${result.respiratorySamples}"
            }
        }
    }
}
