package app.tasks

import android.app.ActivityManager
import android.media.MediaMetadataRetriever
import android.os.RemoteException
import android.os.Trace
import android.text.TextUtils
import androidx.preference.d0_2
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.automation.LightAutomationActivity
import com.smarthome.common.video.FullscreenVideoPlayerActivity
import com.smarthome.detail.awakening.AwakeningInsightActivity
import com.smarthome.my.KnobScreenSettingsActivity
import com.smarthome.provisioning.SelectWifiDialog
import com.smarthome.provisioning.placement.PlacementVideoFragment
import com.smarthome.sleep.AmbientSoundPlayActivity
import com.smarthome.sleep.SelectDeviceDialog
import com.smarthome.spec.bean.SetPropertiesRequest
import app.callbacks.ActionSender
import app.dispatch2.TaskDispatcher
import app.sleep.callbacks.AmbientSoundCallback
import app.sleep.callbacks.BreathingResponseHandler
import app.sleep.callbacks.PlaybackResultCallback
import adapters.ResultCallback
import callbacks.BooleanResultCallback
import fensafen.flow.ResponseCallback
import androidx.fragment.app.strictmode.Violation
import java.util.Locale

/**
 * A [Runnable] that runs one of several deferred tasks on [payload], chosen by [kind].
 */
class TaskRunnable(val payload: Any, val kind: Int) : Runnable {

    /**
     * The tag is not kept. The violation becomes the payload under kind 21, so running this task
     * rethrows it.
     */
    constructor(tag: String, violation: Violation) : this(violation, 21)

    /**
     * The branch is chosen by kind, and payload must be the type that branch casts to, or run()
     * throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            3 -> {
                t0_2.k(2131952408)
                (payload as TaskRunnable).run()
            }

            // A null payload is skipped here, while kinds 1 and 3 would throw on null.
            2 -> {
                t0_2.k(2131952408)
                (payload as Runnable?)?.run()
            }

            1 -> {
                t0_2.k(2131952408)
                // The payload's class is in no source; run() is all this kind uses of it.
                (payload as Runnable).run()
            }

            19 -> (payload as PlaybackResultCallback).service.requestPending = false

            20 -> (payload as PlaybackResultCallback).service.requestPending = false

            11 -> {
                val callback = payload as BooleanResultCallback
                try {
                    val info = ActivityManager.RunningAppProcessInfo()
                    // This fills info for the calling process. On RemoteException the callback is
                    // never invoked.
                    ActivityManager.getMyMemoryState(info)
                    val importance = info.importance
                    // 100, 125 and 200: foreground, foreground service and visible
                    callback.onSuccess(importance == 100 || importance == 125 || importance == 200)
                } catch (e: RemoteException) {
                    e.message
                }
            }

            16 -> (payload as BreathingResponseHandler).activity.requestPending = false

            17 -> (payload as BreathingResponseHandler).activity.requestPending = false

            7 -> {
                val activity = payload as FullscreenVideoPlayerActivity
                activity.controlsVisible = false
                activity.setControlsVisible(false)
            }

            12 -> (payload as AmbientSoundPlayActivity).requesting = false

            14 -> (payload as AmbientSoundCallback).activity.requesting = false

            15 -> (payload as AmbientSoundCallback).activity.requesting = false

            4 -> (payload as LightAutomationActivity).setResultChanged()

            5 -> {
                val exercisesActivity = (payload as TaskDispatcher).target
                t0_2.k(2131952408)
            }

            0 -> {
                val activity = (payload as androidx.preference.c_2).b as KnobScreenSettingsActivity
                activity.isDirty = true
                // The spinner and the adapter are both set to savedTimeoutIndex so they agree.
                activity.timeoutSpinner.setSelection(activity.savedTimeoutIndex)
                val adapter = activity.toggleAdapter
                adapter.selectedPosition = activity.savedTimeoutIndex
                adapter.notifyDataSetChanged()
            }

            9 -> {
                val activity = (payload as TaskDispatcher).target as AwakeningInsightActivity
                // The activity may have finished before this runs.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.showEmptyState()
                }
            }

            // This throws on whichever thread runs the task, so the violation surfaces there as an
            // uncaught exception.
            21 -> throw payload as Violation

            13 -> {
                val activity = (payload as AmbientSoundCallback).activity
                // The timer fields are zeroed first so the refreshed views show no remaining time.
                // Only deviceType 0 also resets playState and the panels.
                activity.endTimeMillis = 0L
                activity.remainingMillis = 0L
                if (activity.deviceType == 0) {
                    activity.playState = 0
                    activity.refreshTimerView()
                    activity.refreshPanels()
                } else {
                    activity.refreshTimerView()
                }
            }

            6 -> {
                val dialog = payload as SelectWifiDialog
                // A dialog that is hidden or already being removed is left alone.
                if (dialog.isVisible && !dialog.isRemoving) {
                    dialog.dismiss()
                }
            }

            18 -> {
                val dialog = (payload as d0_2).b as SelectDeviceDialog
                // toByte keeps the low 8 bits, so 300 becomes 44.
                val level = dialog.pendingVolume.toByte()
                val parameters = ArrayList<SetPropertiesRequest.Uint8Param>()
                parameters.add(
                    SetPropertiesRequest.Uint8Param(
                        com.bumptech.glide.e.d, 3, 2, level.toShort()
                    )
                )
                ActionSender.setProperties(
                    parameters,
                    ResultCallback(
                        dialog, level, 2
                    )
                )
                // This is cleared only after the request has been handed to setProperties.
                dialog.eventHandler = null
            }

            10 -> {
                val fragment = payload as PlacementVideoFragment
                var bitmap: Any? = null
                var averageLabel: Any? = null
                val retriever = MediaMetadataRetriever()
                try {
                    fragment.resources.openRawResourceFd(2131886095).use { afd ->
                        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        // The frame at time 0 serves as the still image.
                        bitmap = retriever.getFrameAtTime(0)
                        val durationStr =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // A missing or empty duration leaves the label null.
                        if (!TextUtils.isEmpty(durationStr)) {
                            // Duration is in milliseconds. For example, 125000 ms is 125 s, shown
                            // as "2:05".
                            val totalSeconds = durationStr!!.toLong() / 1000L
                            val minutes = totalSeconds / 60L
                            val seconds = totalSeconds % 60L
                            averageLabel =
                                String.format(Locale.US, "%d:%02d", minutes, seconds)
                        }
                    }
                } catch (e: Exception) {
                    // whatever was read before the failure is still shown
                } finally {
                    try {
                        // Release runs even after a failure, and its own errors are swallowed so
                        // the post below still happens.
                        retriever.release()
                    } catch (ignored: Exception) {
                        // ignore
                    }
                }
                val decodedBitmap = bitmap
                val averageText = averageLabel
                // If the fragment has no view, nothing is posted.
                fragment.view?.post(
                    androidx.camera.core.processing.DispatchRunnable(fragment, 17, decodedBitmap, averageText)
                )
            }

            /*
             * Left out of the build: a copy of emoji2's internal font-request metadata loader
             * (FontRequestEmojiCompatConfig); it needs emoji2's non-public loader, typeface and
             * metadata internals. No app caller passes kind 8.
             *
            8 -> {
                val loader = payload as FontMetadataLoader
                // If the callback was already cleared, the fetch is not started.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val result = loader.retrieveFontInfo()
                    val statusCode = result.resultCode
                    if (statusCode == 2) {
                        // only waits for the lock
                        synchronized(loader.lock) {
                        }
                    }
                    // Any non-zero status, 2 included, ends in onFailed through the catch below.
                    if (statusCode != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. ($statusCode)"
                        )
                    }
                    // Each endSection sits in a finally, so trace sections stay paired when a step
                    // throws.
                    val metadataRepoLoader = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface =
                            TypefaceBuilder.impl.createFromFontInfo(loader.context, arrayOf(result), 0)
                        val buffer = com.bumptech.glide.c_2.z(loader.context, result.uri)
                        // Lacking either the typeface or the buffer counts as a load failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.viewpager2.widget.l_2(typeface, MetadataParser.parse(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback may have been cleared meanwhile, and then it is skipped. An
                    // exception from onLoaded also reaches the catch, so onFailed runs too.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadataRepoLoader)
                    }
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(t)
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp()
                }
            }
            */

            else -> {
                // Every kind not listed above lands here. The flag is set before the poll is
                // posted.
                val activity = (payload as ResponseCallback).activity
                activity.running = true
                activity.handler.post(activity.pollRunnable)
            }
        }
    }
}
