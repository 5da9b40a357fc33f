package app.callback

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View

import androidx.appcompat.app.w0_2


import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.chip.chiptool.CHIPToolActivity
import com.google.chip.chiptool.UnpairDeviceFailureCallback
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.alarm.AlarmListActivity
import com.smarthome.health.HealthConnectSync
import com.smarthome.health.LatestReportResult
import com.smarthome.home.viewholder.SleepSnoreDetectionViewHolder
import com.smarthome.light.LightControlActivity
import com.smarthome.login.LoginTipActivity
import com.smarthome.main.MyFragment
import com.smarthome.test.OqcTestActivity
import com.welvetra.sleepal.android.R

import app.calendar.month.CalendarModel
import app.dispatch.BrightnessApplier
import app.dispatch.PropertyPollCallback
import app.test.oqc.PropertyReadCallback

import io.reactivex.rxjava3.disposables.Disposable

/** Runnable that performs one of several small tasks on [target], chosen by [kind]. */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // kind picks the branch, and any value outside 0..28 falls to the AlarmListActivity
        // branch. A target of the wrong type throws ClassCastException at the cast.
        when (kind) {
            /*
             * Left out of the build: kinds 0 to 15 are copies of library-internal tasks (core's
             * activity recreator, activity's dialog and report-drawn tasks, CameraX, lifecycle's
             * process owner, the Matter SDK's NSD browser, material's carousel and date selector).
             * They call non-public members of those libraries, and CameraX is not served. No app
             * caller passes these kinds.
             *
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone rather than restarted.
                if (activity.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                // Read only for its class-loading side effect
                ActivityRecreateHelper.ownerClass
                // API 28 and later use plain recreate() with no lifecycle callbacks and no posted
                // tasks.
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    return
                }
                // API 26/27 relaunch through the main thread; other versions recreate directly.
                // Any failure falls back to a plain recreate().
                val needsRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                val relaunchMethod = ActivityRecreateHelper.performRecreateMethod
                // The reflective path needs the relaunch method on API 26/27 and at least one of
                // the resume or activity-thread fields. Otherwise control drops to the plain
                // recreate() at the end.
                if ((!needsRelaunch || relaunchMethod != null) &&
                    (ActivityRecreateHelper.resumeField != null ||
                            ActivityRecreateHelper.activityThreadField != null)
                ) {
                    // Any Throwable from the reflective calls is swallowed, and control continues
                    // to the plain recreate().
                    try {
                        val token = ActivityRecreateHelper.tokenField.get(activity)
                        // A null token or null main-thread object abandons the reflective path,
                        // and the plain recreate() below runs instead.
                        if (token != null) {
                            val mainThread = ActivityRecreateHelper.recordsField.get(activity)
                            if (mainThread != null) {
                                val app = activity.application
                                val callbacks = RecreateLifecycleCallbacks(activity)
                                // The callbacks are registered and the first task is posted before
                                // the recreate call, so both are in place when that call runs.
                                app.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreateHelper.handler
                                handler.post(PostedTask(0, callbacks, token))
                                try {
                                    if (needsRelaunch) {
                                        // The guard above ensures relaunchMethod is non-null
                                        // whenever needsRelaunch is true.
                                        relaunchMethod!!.invoke(
                                            mainThread, token, null, null,
                                            0, false, null, null, false, false,
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // This task sits in finally, so it is queued even when the
                                    // relaunch or recreate throws.
                                    handler.post(PostedTask(app, 1, callbacks, false))
                                }
                                // Returning here skips the fallback recreate() below, so a
                                // successful path recreates only once.
                                return
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                activity.recreate()
            }
            1 -> {
                val d = target as androidx.activity.m
                // b is cleared after it runs, so a second dispatch of this task finds nothing to
                // run.
                d.b?.run()
                d.b = null
            }
            2 -> {
                val dialog = target as ComponentDialog
                ComponentDialog.a(dialog)
            }
            3 -> {
                val cc = target as Camera2CameraControl
                Camera2CameraControl.d(cc)
            }
            4 -> {
                val listener = target as CameraStateRegistry.OnOpenAvailableListener
                listener.onOpenAvailable()
            }
            5 -> {
                val listener = target as CameraStateRegistry.OnConfigureAvailableListener
                listener.onConfigureAvailable()
            }
            6 -> {
                val future = target as ListenableFuture<List<Surface>>
                DeferrableSurfaces.b(future)
            }
            7 -> {
                Futures.g(target as androidx.concurrent.futures.i_2<*>)
            }
            8 -> {
                val processor = target as DualSurfaceProcessor
                DualSurfaceProcessor.d(processor)
            }
            9 -> {
                val node = target as DualSurfaceProcessorNode
                DualSurfaceProcessorNode.a(node)
            }
            10 -> {
                val provider = target as ProcessCameraProvider
                ProcessCameraProvider.b(provider)
            }
            11 -> {
                val cb = target as AudioStream.AudioStreamCallback
                SilentAudioStream.a(cb)
            }
            12 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_STOP needs c, which is set together with ON_PAUSE. A stop is therefore never
                // dispatched unless c was set by an earlier pause. d is set only after ON_STOP.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.f(k_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.f.f(k_2.ON_STOP)
                    owner.d = true
                }
            }
            13 -> {
                val discovery = target as NsdManagerServiceBrowser.NsdManagerDiscovery
                NsdManagerServiceBrowser.NsdManagerDiscovery.a(discovery)
            }
            14 -> {
                val lm = target as CarouselLayoutManager
                CarouselLayoutManager.d(lm)
            }
            15 -> {
                val editText = target as EditText
                DateSelector.c(editText)
            }
            */
            16 -> {
                val orch = target as MaterialBackOrchestrator
                orch.startListeningForBackCallbacksWithPriorityOverlay()
            }
            17 -> {
                val act = target as CHIPToolActivity
                UnpairDeviceFailureCallback.runOnErrorLambda(act)
            }
            18 -> {
                val activity = (target as w0_2).b as OqcTestActivity
                // The seek bar progress and its text are both set to 50 so they match.
                activity.brightnessSeekBar.progress = 50
                activity.volumeText.text = "50"
            }
            19 -> {
                val callback = target as PropertyReadCallback
                // With nothing read, the screen falls back to its built-in sounds.
                callback.activity.populateSoundSpinner(null)
            }
            20 -> {
                val model = target as CalendarModel
                model.activity.monthPager.adapter?.notifyDataSetChanged()
            }
            21 -> {
                val vh = target as SleepSnoreDetectionViewHolder
                val width = vh.binding.emptyTipText.width
                // The width is 0 until the view is laid out, and the gradient is skipped then. For
                // a width of 300, the gradient spans x 0..300 px, and CLAMP repeats the end
                // colours past the edges.
                if (width != 0) {
                    val tv = vh.binding.emptyTipText
                    tv.paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f,
                        intArrayOf(0xFF00FF7C.toInt(), 0xFFA77DFF.toInt()), null, Shader.TileMode.CLAMP)
                    tv.invalidate()
                }
            }
            /*
             * Left out of the build: rxandroid's internal dispose task; MainThreadDisposable's
             * onDispose is protected. No app caller passes kind 22.
             *
            22 -> {
                val disposable = target as MainThreadDisposable
                disposable.onDispose()
            }
            */
            23 -> {
                val activity = target as LightControlActivity
                val temp = activity.pendingTempValue
                activity.setTemperature(temp, BrightnessApplier(activity, temp, 1))
                activity.pendingTempTask = null
            }
            24 -> {
                val activity = (target as PropertyPollCallback).activity
                activity.locateColorOnWheel(activity.colorWheel.visibility)
                activity.locateBrightnessCursor(activity.temperatureBar.visibility)
            }
            25 -> {
                val screen = target as LoginTipActivity
                screen.showPrivacyDialog()
            }
            26 -> {
                val frag = target as MyFragment
                HealthConnectSync.setSyncEnabled(frag.requireContext(), true)
                frag.setSyncSwitch(true)
            }
            27 -> {
                // target may be null. A null result, report or summary all show the no-sleep
                // message.
                val result = target as LatestReportResult?
                if (result == null || result.report == null || result.summary == null) {
                    t0_2.k(R.string.health_report_no_sleep)
                } else if (!result.summary.skipped) {
                    t0_2.k(R.string.health_report_sleep_synced)
                } else {
                    t0_2.k(R.string.health_report_sleep_unavailable)
                }
            }
            28 -> {
                val disposable = target as Disposable
                disposable.dispose()
            }
            else -> {
                val activity = target as AlarmListActivity
                activity.menuLayout.visibility = View.GONE
                activity.bt_add.visibility = View.VISIBLE
                activity.bt_add.scaleX = 0f
                activity.bt_add.scaleY = 0f
                // The button grows from scale 0 to 1 over 200 ms as the menu hides.
                activity.bt_add.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
        }
    }
}
