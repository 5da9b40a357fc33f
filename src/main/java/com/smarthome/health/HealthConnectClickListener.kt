/*
 * Routes the five buttons of the Health Connect debug screen, each identified by an action code,
 * to work on the owning activity. Code 0 only logs the SDK status. Every other code first checks
 * that the SDK is available and, if not, logs the status and stops. Code 1 starts the permission
 * request through the activity's launcher, while codes 2, 3 and any other value queue a
 * HealthConnectTask on the activity's single-thread executor, so the Health Connect calls run off
 * the UI thread. Action codes and task codes differ: 2 queues task 3, 3 queues task 2, and the
 * rest queue task 4.
 */
package com.smarthome.health

import android.view.View
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.SleepSessionRecord

class HealthConnectClickListener(val activity: HealthConnectDebugActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // run is inline, so each return below leaves onClick itself, and appendLog,
        // permissionLauncher and executor resolve against the activity.
        activity.run {
            when (action) {
                // Runs on the UI thread and logs without checking availability, so it reports a
                // status even when Health Connect is missing.
                0 -> {
                    appendLog("sdkStatus=${HealthConnectClient.getSdkStatus(activity)} (3=可用，与 HealthConnectClient 文档一致)")
                }

                1 -> {
                    val sdk = HealthConnectClient.getSdkStatus(activity)
                    if (sdk != HealthConnectClient.SDK_AVAILABLE) {
                        appendLog("Health Connect 不可用，请先安装/更新系统健康组件。sdkStatus=$sdk")
                        return
                    }
                    // Requests read and write access for sleep sessions, heart rate and respiratory rate.
                    // The granted set arrives in the launcher callback registered in onCreate.
                    permissionLauncher.launch(
                        setOf(
                            HealthPermission.getReadPermission(SleepSessionRecord::class),
                            HealthPermission.getReadPermission(HeartRateRecord::class),
                            HealthPermission.getReadPermission(RespiratoryRateRecord::class),
                            HealthPermission.getWritePermission(SleepSessionRecord::class),
                            HealthPermission.getWritePermission(HeartRateRecord::class),
                            HealthPermission.getWritePermission(RespiratoryRateRecord::class)
                        )
                    )
                    return

                }

                2 -> {
                    val sdk = HealthConnectClient.getSdkStatus(activity)
                    if (sdk != HealthConnectClient.SDK_AVAILABLE) {
                        appendLog(
                            "SDK 不可用: $sdk"
                        )
                        return
                    }
                    // Action 2 queues task 3, which looks up the latest report.
                    executor.execute(
                        com.smarthome.health.HealthConnectTask(
                            activity,
                            3
                        )
                    )

                }

                // Queues task 2, which generates a report for the current date and syncs it to
                // Health Connect.
                3 -> {
                    val sdk = HealthConnectClient.getSdkStatus(activity)
                    if (sdk != HealthConnectClient.SDK_AVAILABLE) {
                        appendLog(
                            "SDK 不可用: $sdk"
                        )
                        return
                    }
                    executor.execute(
                        com.smarthome.health.HealthConnectTask(
                            activity,
                            2
                        )
                    )
                    return
                }
                else -> {
                    // Button code 4, wired to the write-test button, reaches this fallback branch.
                    val sdk = HealthConnectClient.getSdkStatus(activity)
                    if (sdk != HealthConnectClient.SDK_AVAILABLE) {
                        appendLog(
                            "SDK 不可用: $sdk"
                        )
                        return
                    }
                    // Any other action queues task 4, which writes the test session and the
                    // heart-rate record.
                    executor.execute(
                        com.smarthome.health.HealthConnectTask(
                            activity,
                            4
                        )
                    )
                    return
                }
            }
        }
    }

}
