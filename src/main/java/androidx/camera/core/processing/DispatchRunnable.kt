package androidx.camera.core.processing

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast


import com.bumptech.glide.p
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.ai.storage.AiAppInstanceStore
import com.smarthome.detail.awakening.AwakeningInsightActivity
import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity
import com.smarthome.net.api.FeedbackApi
import com.smarthome.provisioning.placement.PlacementVideoFragment
import com.smarthome.sleep.AmbientSoundPlayActivity
import com.smarthome.spec.bean.PropertyResult
import com.smarthome.trend.TrendMonthPagerAdapter
import com.smarthome.trend.TrendWeekPagerAdapter
import com.welvetra.recall.android.net.base.BaseResponse
import com.welvetra.recall.android.net.base.BaseResponseInfo
import com.welvetra.sleepal.android.R

import app.calendar.state.MonthComponents
import app.calendar.state.TrendViewHolder
// import app.cache.DiskLruCacheWrapper (kind 14, left out below)
import app.compat.AmbientPrefsHolder
import app.compat.ReportUtils
import app.callback3.RegionHelper
import app.digest.ProvisionTarget
import app.digest.ProvisioningLogger
import app.feedback.FeedbackLogs
import app.host.ActivityHost
import app.network.ServiceLocator
import app.respiratory.ScoreResponseCallback
import app.sleep.callbacks.AmbientSoundCallback
import app.tasks.KnobScreenToggleRunnable
import app.tasks.TaskRunnable
import app.update.CalendarUtils

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient


import retrofit2.Response

// Runs one of several posted tasks, chosen by taskId; what target, arg1 and arg2 hold depends on the task.
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Runnable {

    override fun run() {
        // Each branch casts target, arg1 and arg2 to the types its task needs, so posting a taskId
        // with the wrong arguments fails with a ClassCastException. Any taskId outside 0 to 20
        // runs the log upload in the else branch.
        when (taskId) {
            /*
             * Left out of the build: kinds 0 to 8 are copies of library-internal tasks (CameraX's
             * surface and audio processors, fragment's transition and view-transition tasks); they
             * call non-public members of those libraries, and CameraX is not served. No app caller
             * passes these kinds.
             *
            0 -> DefaultSurfaceProcessor.m(target as DefaultSurfaceProcessor, arg1 as Runnable, arg2 as Runnable)
            1 -> InternalImageProcessor.b(
                target as InternalImageProcessor,
                arg1 as ImageProcessor.Request,
                arg2 as androidx.concurrent.futures.i_2
            )
            2 -> SurfaceProcessorNode.a(
                target as SurfaceProcessorNode,
                arg1 as SurfaceEdge,
                arg2 as Map.Entry<*, *>
            )
            3 -> DualSurfaceProcessor.a(target as DualSurfaceProcessor, arg1 as Runnable, arg2 as Runnable)
            4 -> AudioSource.b(
                target as AudioSource,
                arg1 as Executor,
                arg2 as AudioSource.AudioSourceCallback
            )
            5 -> BufferedAudioStream.e(
                target as BufferedAudioStream,
                arg1 as AudioStream.AudioStreamCallback,
                arg2 as Executor
            )
            6 -> {
                val container = target as ViewGroup
                val view = arg1 as View
                val transaction = arg2 as e

                container.endViewTransition(view)
                transaction.c.a_5.c(transaction)
            }
            7 -> {
                val op = arg2 as androidx.fragment.app.o_2
                val inFragment = (target as h2_2).c
                val outFragment = (arg1 as h2_2).c
                val z2 = op.o
                val sharedElementNames = op.n
                val impl: z1_2 = u1.a
                if (z2) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            8 -> b2_2.j(arg2 as Rect, arg1 as View)
            */
            9 -> TrendMonthPagerAdapter.bindMonthData(
                arg1 as TrendViewHolder,
                arg2 as MonthComponents
            )
            10 -> TrendWeekPagerAdapter.bindWeekData(
                arg1 as TrendViewHolder,
                arg2 as MonthComponents
            )
            11 -> {
                val results = target as List<PropertyResult>
                // An empty list or a non-zero code on the first result counts as failure. Only the
                // first result is checked. Failure shows network_error and runs arg1, and success
                // runs arg2.
                if (results.isEmpty() || results[0].code != 0) {
                    t0_2.k(R.string.network_error)
                    (arg1 as KnobScreenToggleRunnable).run()
                } else {
                    (arg2 as KnobScreenToggleRunnable).run()
                }
            }
            12 -> {
                val results = target as List<PropertyResult>
                if (results.isEmpty() || results[0].code != 0) {
                    t0_2.k(R.string.network_error)
                    (arg1 as Runnable?)?.run()
                } else {
                    (arg2 as Runnable?)?.run()
                }
            }
            13 -> {
                val results = target as List<PropertyResult>
                if (results.isEmpty() || results[0].code != 0) {
                    t0_2.k(R.string.network_error)
                    (arg1 as TaskRunnable).run()
                } else {
                    (arg2 as androidx.camera.video.internal.audio.f_2).run()
                }
            }
            /*
             * Left out of the build: kind 14 writes a provisioning log line from a record that R8 merged
             * into app/cache/DiskLruCacheWrapper, a copy of Glide's disk cache that needs Glide's
             * internals and stays out. No app caller passes kind 14.
             */
            // 14 -> {
            //     val sb = StringBuilder()
            //     val item = arg2 as DiskLruCacheWrapper
            //     // maxSize is read as epoch milliseconds for the timestamp.
            //     val timestamp = ProvisioningLogger.LOG_TIME_FORMAT.format(Date(item.maxSize))
                
            //     val time = StringBuilder(timestamp)
            //     time.append(" [").append((item.safeKeyGenerator as ProvisionTarget).code).append("]")
            //     time.append(" [").append(item.directory as String).append("]")
                
            //     val threadName = item.writeLocker as String?
            //     if (!TextUtils.isEmpty(threadName)) {
            //         time.append(" [").append(threadName).append("]")
            //     }
                
            //     // This builds a line shaped like "time [code] [directory] [thread]: message". The
            //     // thread part is left out when it is null or empty.
            //     sb.append(time.append(": ").append(item.diskCache as String).toString())
            //     sb.append("\n")
            //     // true appends the line to arg1 rather than overwriting it.
            //     ProvisioningLogger.writeToFile(arg1 as File, sb.toString(), true)
            // }
            /*
             * Left out of the build: a copy of emoji2's internal font-request loader start; it needs
             * emoji2's non-public loader members. No app caller passes kind 15.
             *
            15 -> {
                val loader = target as EmojiFontLoader
                val fontRequest = arg1 as CalendarUtils
                val threadPoolExecutor = arg2 as java.util.concurrent.ThreadPoolExecutor
                try {
                    val emojiCompat = j_2.i(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = emojiCompat.metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's lock before load is called, so the
                    // load runs with this pool.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor
                    }
                    emojiCompat.metadataLoader.load(FontLoadCallback(fontRequest, threadPoolExecutor))
                } catch (e: Throwable) {
                    fontRequest.onLoadFailed(e)
                    threadPoolExecutor.shutdown()
                }
            }
            */
            16 -> {
                val activity = (target as ActivityHost).owner as AwakeningInsightActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val finalResponse = arg1 as Response<*>
                    // Only a successful response whose body data is exactly true counts as saved.
                    // Anything else shows the error with the response message.
                    if (finalResponse.isSuccessful && finalResponse.body() != null && (finalResponse.body() as BaseResponse<*>).data == true) {
                        activity.noteText = arg2 as String
                        AwakeningInsightActivity.showNote(activity)
                        t0_2.j(Toast.LENGTH_SHORT, activity.getString(R.string.text_insight_finish_tip))
                        
                        // The window token comes from the focused view, so the keyboard is hidden
                        // only when there is focus.
                        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        if (inputMethodManager != null && activity.currentFocus != null) {
                            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                        }
                        activity.rootLayout.visibility = View.GONE
                        activity.bottomBar.visibility = View.VISIBLE
                    } else {
                        t0_2.j(Toast.LENGTH_SHORT, activity.getString(R.string.request_error2, finalResponse.message()))
                    }
                }
            }
            17 -> {
                val fragment = target as PlacementVideoFragment
                val viewBinding = fragment.binding
                // A null binding means the fragment's view is gone, so nothing is updated.
                if (viewBinding != null) {
                    val mainImage = arg1 as Bitmap?
                    if (mainImage != null) {
                        // A null bitmap keeps the current image.
                        viewBinding.coverImage.setImageBitmap(mainImage)
                    }
                    val tipText = arg2 as String?
                    if (!TextUtils.isEmpty(tipText)) {
                        // An empty or null tip keeps the current text.
                        fragment.binding!!.hintText.text = tipText
                    }
                }
            }
            /*
             * Left out of the build: a copy of the Health Connect client's internal permission token
             * store; the served client keeps it non-public. No app caller passes kind 18.
             *
            18 -> {
                val listener = arg2 as TokenCallback
                (target as TokenStore).context.getSharedPreferences(
                    "PermissionTokenManager.healthdata",
                    0
                ).edit().putString("token", arg1 as String).commit()
                try {
                    listener.onSuccess()
                } catch (e2: RemoteException) {
                    e2.message
                }
            }
            */
            19 -> {
                val fragment = (target as ScoreResponseCallback).activity
                // The response arrives after the request. A finishing or destroyed activity is
                // left untouched.
                if (!fragment.isFinishing && !fragment.isDestroyed) {
                    val reports = (arg1 as Response<*>).body() as ReportOuterClass.Reports
                    val startIndex = RespiratoryScoreDetailActivity.DEFAULT_INDEX
                    
                    // Seven days ending at the given date, one slot per day
                    val calendar = CalendarUtils.newCalendar()
                    calendar.time = arg2 as Date
                    // Calendar field 5 is DAY_OF_MONTH. Going back six days makes the seven-day
                    // window end on the given date, so a date of the 10th starts the window on the
                    // 4th.
                    calendar.add(5, -6)
                    calendar.p()
                    
                    // LinkedHashMap keeps insertion order, so iteration yields the days oldest
                    // first and entry i lines up with dateLabels[i].
                    val reportMap = LinkedHashMap<Long, ReportOuterClass.Report?>()
                    val weekCalendar = CalendarUtils.newCalendar()
                    weekCalendar.time = calendar.time
                    for (i in 0 until 7) {
                        // A null slot marks a day with no report yet. It becomes -1 in both output
                        // arrays.
                        reportMap[weekCalendar.timeInMillis] = null
                        weekCalendar.add(5, 1)
                    }
                    
                    for (report in reports.reportsList) {
                        if (report.meta != null && report.data != null && report.data.hasSoff()) {
                            val soffTime = report.data.soff
                            val dayCalendar = CalendarUtils.newCalendar()
                            // The soff time is in seconds and the calendar takes milliseconds, so
                            // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                            dayCalendar.timeInMillis = soffTime.seconds * 1000
                            // This goes through the same p() call as the window start, so its
                            // millis can equal a key of reportMap. Reports whose day lies outside
                            // the seven days fail containsKey and are dropped.
                            dayCalendar.p()
                            
                            val dayTime = dayCalendar.timeInMillis
                            // When several reports fall on one day, ReportUtils.shouldReplace
                            // decides which one is kept. The first report for a day is compared
                            // against a null slot.
                            if (reportMap.containsKey(dayTime) && ReportUtils.shouldReplace(reportMap[dayTime], report)) {
                                reportMap[dayTime] = report
                            }
                        }
                    }
                    
                    fragment.lateralScores = IntArray(7)
                    fragment.lateralRatios = FloatArray(7)
                    val dateLabels = Array(7) { "" }
                    val sdf = SimpleDateFormat("yyyy/M/d", Locale.getDefault())
                    val labelCalendar = CalendarUtils.newCalendar()
                    // Labels repeat the same six-day offset from arg2, so label i names the same
                    // day as slot i.
                    labelCalendar.time = arg2 as Date
                    labelCalendar.add(5, -6)
                    for (i in 0 until 7) {
                        dateLabels[i] = sdf.format(labelCalendar.time)
                        labelCalendar.add(5, 1)
                    }
                    fragment.labels = dateLabels
                    
                    val it = reportMap.entries.iterator()
                    var index = 0
                    while (it.hasNext()) {
                        val entry = it.next()
                        // This keeps index inside the seven-element arrays.
                        if (index >= 7) break
                        
                        val report = entry.value
                        if (report != null) {
                            val data = report.data
                            val bdi = fragment.lateralScores
                            // -1 means no BDI value for that day.
                            var bdiVal = -1
                            if (data.hasBdiData() && data.bdiData.hasBdi()) {
                                bdiVal = data.bdiData.bdi
                            }
                            bdi[index] = bdiVal
                            
                            val son = if (data.hasSon()) data.son.seconds else 0L
                            val soff = if (data.hasSoff()) data.soff.seconds else 0L
                            val duration = soff - son
                            
                            val lateralDuration = if (data.hasSleepPostureData() && data.sleepPostureData.hasLateralDuration()) {
                                data.sleepPostureData.lateralDuration.seconds
                            } else {
                                0L
                            }
                            
                            // A duration of zero or less gives -1 instead of dividing by it. For
                            // example, son 0 s, soff 28,800 s and lateral 7,200 s give a ratio of
                            // 0.25.
                            val ratio = if (duration <= 0) -1.0f else lateralDuration.toFloat() / duration.toFloat()
                            fragment.lateralRatios[index] = ratio
                        } else {
                            fragment.lateralScores[index] = -1
                            fragment.lateralRatios[index] = -1.0f
                        }
                        index++
                    }
                    
                    val lateralChart = fragment.lateralChart
                    lateralChart.scores = fragment.lateralScores
                    lateralChart.ratios = fragment.lateralRatios
                    // -1 clears any selected day before the chart is redrawn with the new arrays.
                    lateralChart.selectedIndex = -1
                    lateralChart.invalidate()
                }
            }
            20 -> {
                val activity = (target as AmbientSoundCallback).activity
                // Panels are refreshed and the service updated only on the change into state 1,
                // not on repeated calls.
                if (activity.playState != 1) {
                    activity.playState = 1
                    activity.refreshPanels()
                    activity.sendServiceUpdate(true)
                }
                
                val endTimeMs = activity.endTimeMillis
                // The timer is applied only when no end time is set (0) or the end time has
                // passed.
                if (endTimeMs == 0L || endTimeMs <= System.currentTimeMillis()) {
                    val volResult = arg1 as PropertyResult
                    if (volResult.code == 0) {
                        val timerResult = arg2 as PropertyResult
                        if (timerResult.code == 0) {
                            val volume = volResult.valueAsByte
                            val minutes = timerResult.valueAsShort
                            // Both results must have code 0, and a negative volume is skipped.
                            if (volume >= 0) {
                                AmbientSoundPlayActivity.setTimer(activity, volume, minutes)
                            }
                        }
                    }
                }
            }
            else -> {
                // Zips recent log files, uploads them and reports the upload result; the archive is always deleted
                val context = target as Context
                val logType = arg1 as String
                val client = arg2 as OkHttpClient
                // This is declared outside try so finally can delete the archive on every exit
                // path.
                var archive: File? = null
                var errorMessage: String? = null
                try {
                    val logFiles = ProvisioningLogger.getRecentLogFiles(context, 3)
                    if (logFiles == null || logFiles.isEmpty()) {
                        // With no log files, this returns before any archive exists.
                        return
                    }
                    
                    archive = FeedbackLogs.zipFeedbackLogs(context, logType, logFiles)
                    logFiles.size
                    archive.length()
                    
                    val api = ServiceLocator.getInstance().create(FeedbackApi::class.java)
                    val ambientPrefs = AmbientPrefsHolder.ambientPrefs
                    // The log endpoints are addressed by the user's uuid and the feedback id.
                    val userUuid = ambientPrefs.getUid()
                    
                    var appLogId: String? = null
                    var uploadUrl: String? = null
                    
                    val credentialResponse = api.getAppLogCredential(
                        userUuid,
                        logType,
                        AiAppInstanceStore.getInstance().get(RegionHelper.getCurrentRegion()),
                        okhttp3.RequestBody.create(
                            "application/json".toMediaTypeOrNull(),
                            com.google.gson.Gson().toJson(com.smarthome.feedback.model.dto.FeedbackAppLogCredentialRequest.deviceBinding())
                        )
                    ).blockingFirst() as BaseResponse<com.smarthome.feedback.model.dto.FeedbackAppLogCredentialResponse>?
                    
                    if (credentialResponse == null || "SUCCESS" != credentialResponse.result_code) {
                        // Only a result_code of "SUCCESS" continues. Any other result leaves the
                        // archive for finally to delete.
                        return
                    }
                    
                    val data = credentialResponse.data
                    if (data == null || data.appLogId == null) {
                        return
                    }
                    
                    appLogId = data.appLogId
                    uploadUrl = data.uploadUrl
                    
                    try {
                        FeedbackLogs.uploadLogArchive(client, uploadUrl, archive)
                    } catch (e: IOException) {
                        errorMessage = "OSS PUT failed: " + e.message
                    }
                    
                    val patchRequest = if (errorMessage == null) {
                        com.smarthome.feedback.model.dto.FeedbackAppLogPatchRequest.success()
                    } else {
                        com.smarthome.feedback.model.dto.FeedbackAppLogPatchRequest.failed(errorMessage)
                    }
                    
                    // The status is reported for both a successful and a failed upload. Any other
                    // exception skips this call.
                    val info: BaseResponseInfo? = api.updateAppLogStatus(
                        userUuid,
                        logType,
                        appLogId!!,
                        okhttp3.RequestBody.create(
                            "application/json".toMediaTypeOrNull(),
                            com.google.gson.Gson().toJson(patchRequest)
                        )
                    ).blockingFirst() as BaseResponse<*>?
                    if (info != null) {
                        "SUCCESS" == info.result_code
                    }
                    
                } catch (e: Throwable) {
                    // Ignore all exceptions
                } finally {
                    // This runs after every return inside try as well as after exceptions.
                    if (archive != null && archive.exists()) {
                        if (!archive.delete()) {
                            archive.absolutePath
                        }
                    }
                }
                return
            }
        }
    }
}
