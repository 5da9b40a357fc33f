/*
 * Carries out one step of the Health Connect debug screen as a Runnable, chosen by an action code.
 * The same class serves two roles. Codes 2, 3, 4 and other values are queued on the activity's
 * executor and do blocking work, while codes 0 and 1 are posted with runOnUiThread by those steps
 * to print a fixed message. The background branches never touch the log view directly; each
 * success or caught exception becomes a Runnable posted to the UI thread. Every branch ends with
 * return, which leaves run because activity.run is inline.
 */
package com.smarthome.health

import app.breathing.SleepReportGenerator
import com.bumptech.glide.j
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlinx.coroutines.runBlocking

class HealthConnectTask(val activity: HealthConnectDebugActivity, val action: Int) :
        Runnable {
    override fun run() {
        activity.run {
            when (action) {
                // Task 3 posts this when no report with a summary is found.
                0 -> {
                    appendLog("sync latest real Report: 最近 7 天没有真实报告")
                    return
                }

                3 -> {
                    try {
                        // Looks up the latest report for this activity; a missing report or a
                        // missing summary both lead to the no-report message of task 0.
                        val result = LatestReportFinder.findLatest(this)
                        if (result.report == null || result.summary == null) {
                            runOnUiThread(HealthConnectTask(activity, 0))
                        } else {
                            runOnUiThread(object : Runnable {
                                override fun run() {
                                    appendLog("syncLatestRealReport: 成功")
                                    appendLog("sourceDate=${result.summary?.sourceId ?: "-"}")
                                    appendLog("durationScore=${result.summary?.recordsWritten ?: "-"}")
                                }
                            })
                        }

                    } catch (e: Exception) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                appendLog("读取详情 失败: ${e.message}")
                            }

                        })
                    }
                    return
                }

                2 -> {
                    try {
                        // generateReport builds a report for the current date, and syncReport then
                        // writes it; formatResult tells a skipped sync apart from one that wrote
                        // records.
                        val result = HealthConnectSync.syncReport(
                            activity,
                            SleepReportGenerator.generateReport(Date())
                        )
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                appendLog(HealthConnectDebugActivity.formatResult("手动写测试", result))
                            }
                        })
                    } catch (e: Exception) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                appendLog("写入 失败: ${e.message}")
                            }
                        })
                    }

                    return
                }

                // Task 4 posts this after insertRecords returns. The text matches what task 4
                // writes: one session with three stages plus one heart-rate record.
                1 -> {
                    appendLog(
                        "insertRecords 成功: 1 session(含 3 段) + 1 HR"
                    )
                    return
                }

                4 -> {
                    try {
                        // One offset, taken at the current instant, is used for both the start and
                        // the end of every record written below.
                        val zoneOffset = ZoneId.systemDefault().rules.getOffset(Instant.now())
                        // Truncating to whole seconds keeps every derived time on a second
                        // boundary; with an end of 08:00:00, the session spans 00:00:00 to
                        // 08:00:00.
                        val endTimestamp = java.time.Instant.now().truncatedTo(ChronoUnit.SECONDS)
                        val startTimestamp = endTimestamp.minus(8, ChronoUnit.HOURS)
                        val clientRecordVersion = 0L
                        val clientRecordId: String? = null
                        // clientRecordId is fixed at null here, so the first branch is taken and
                        // the records carry no client id or version.
                        val metadata = if (clientRecordId == null) {
                            androidx.health.connect.client.records.metadata.Metadata.unknownRecordingMethod()
                        } else {
                            androidx.health.connect.client.records.metadata.Metadata.unknownRecordingMethod(
                                clientRecordId, clientRecordVersion
                            )
                        }
                        // The stages tile the session with no gap: for an 8-hour session ending at
                        // 08:00, they are awake 00:00–00:30, light 00:30–07:30 and deep
                        // 07:30–08:00.
                        val stage1End = startTimestamp.plus(30, ChronoUnit.MINUTES)
                        val stage2End = endTimestamp.minus(30, ChronoUnit.MINUTES)
                        val session = androidx.health.connect.client.records.SleepSessionRecord(
                            startTime = startTimestamp,
                            startZoneOffset = zoneOffset,
                            endTime = endTimestamp,
                            endZoneOffset = zoneOffset,
                            metadata = metadata,
                            title = "Nocturo HC test",
                            notes = "debug",
                            stages = listOf(
                                androidx.health.connect.client.records.SleepSessionRecord.Stage(
                                    startTimestamp, stage1End,
                                    androidx.health.connect.client.records.SleepSessionRecord.STAGE_TYPE_AWAKE
                                ),
                                androidx.health.connect.client.records.SleepSessionRecord.Stage(
                                    stage1End, stage2End,
                                    androidx.health.connect.client.records.SleepSessionRecord.STAGE_TYPE_LIGHT
                                ),
                                androidx.health.connect.client.records.SleepSessionRecord.Stage(
                                    stage2End, endTimestamp,
                                    androidx.health.connect.client.records.SleepSessionRecord.STAGE_TYPE_DEEP
                                ),
                            )
                        )
                        // The heart-rate record covers the minute starting one hour after the
                        // session start, 01:00:00 to 01:01:00 in the example above, with one
                        // sample of 62 bpm at its start.
                        val hrTime = startTimestamp.plus(1, ChronoUnit.HOURS)
                        val hr = androidx.health.connect.client.records.HeartRateRecord(
                            startTime = hrTime,
                            startZoneOffset = zoneOffset,
                            endTime = hrTime.plusSeconds(60),
                            endZoneOffset = zoneOffset,
                            samples = listOf(
                                androidx.health.connect.client.records.HeartRateRecord.Sample(
                                    time = hrTime,
                                    beatsPerMinute = 62
                                ),
                            ),
                            metadata = metadata
                        )

                        // insertRecords is a suspend function and run() is not, so runBlocking
                        // holds the executor thread until the insert returns or throws; a throw
                        // falls to the catch below.
                        runBlocking {
                            getHealthConnectClient().insertRecords(
                                listOf(
                                    session,
                                    hr
                                )
                            )
                        }

                        // Success is reported by posting this same class with code 1, which only
                        // logs.
                        runOnUiThread(HealthConnectTask(activity, 1))
                    } catch (e: Exception) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                appendLog("insertRecords 失败: ${e.message}")
                            }
                        })
                    }
                    return
                }

                else -> {
                    try {
                        // Reached by any code not listed above; whatever j() returns is printed on
                        // the UI thread, and a failure is logged with its message.
                        val result = getHealthConnectClient().j()
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                appendLog("grantedPermissions=$result")
                            }
                        })
                    } catch (e: Exception) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                appendLog("读取睡眠 失败: ${e.message}")
                            }
                        })
                    }
                    return
                }
            }
        }
    }

}
