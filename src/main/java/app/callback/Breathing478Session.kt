package app.callback

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
// import androidx.appcompat.app.l0_2
import androidx.appcompat.app.r0_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter
// import androidx.core.view.k0_2
// import androidx.core.view.y0_2

import app.compat.AmbientPrefsHolder
// import actionmode.ActionMode
// import actionmode.ActionModeCallback
import app.callback2.ActionCallback
import adapters.FlagSetter
import adapters.SwitchRestorer
// import bitmap.BitmapEncoder
// import bitmap.BitmapResource
// import bitmap.BufferedStream
// import bitmap.DecodeCallbacks
// import bitmap.DrawableResource
// import cache.DigestHolder
// import cache.LockPool
// import cache.WriteLock
import app.callback2.ListCallback
import app.net.request.ApiRequest as ValueCallback
import app.sleep.DispatchRunnable as BoundRunnable
import app.sleep.SortComparator as SimpleComparator
// import common.StringUtil
// import decode.HeaderListener
import app.callbacks.ActionSender as DeviceApi
import app.update.DownloadCallback as DownloadListener
// import engine.Resource
// import engine.RunReason
// import engine.SourceStage
// import factories.SimpleFactory
import app.typeface.TypefaceResult as FontResult
// import app.options.EncodeStrategy
import app.options.Key
import app.options.Options
// import imageload.ResourceEncoder
import app.dispatch.PropertyCallbackHandler
// import model.LoadData
// import pool.BitmapPool
// import pool.LinkedEntry
// import pool.Poolable
// import pools.FactoryPools
import app.awakening.AwakeningReason
// import solver.GoalVariable
// import util.ExceptionCatchingStream
// import util.LruCache
import util.Preconditions
// import util.Util

import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.ai.model.AiMessage
import com.smarthome.alarm.AlarmSettingActivity
import com.smarthome.home.viewholder.SleepStageViewHolder
import com.smarthome.light.DeviceControlActivity
import com.smarthome.light.LightControlActivity
import com.smarthome.login.InputVerifyCodeActivity
import com.smarthome.membership.model.MembershipError
import com.smarthome.net.bean.AwakeningReasonResponse
import com.smarthome.spec.bean.ActionResult
import com.smarthome.spec.bean.PropertyResult
import com.smarthome.spec.bean.SetPropertiesRequest
import com.smarthome.test.OqcTestActivity
import com.smarthome.widget.LightWidgetProvider
import com.welvetra.recall.android.net.base.BaseResponse
import com.welvetra.recall.android.net.base.BaseResponseInfo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Date
import java.util.zip.GZIPOutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// One class that plays several callback roles; `kind` selects the role.
// Left out of the build: the supertypes ActionModeCallback (appcompat's action-mode wrapper, it
// reaches into the private state of AppCompatDelegateImpl), Glide's DataFetcher callback d_2 (a
// copy of SourceGenerator), ResourceEncoder (a copy of BitmapDrawableEncoder) and DecodeCallbacks
// (a copy of Downsampler's callbacks): copies of library internals that no app code builds.
class CallbackDispatcher : /* ActionModeCallback, */ ListCallback, /* com.bumptech.glide.load.data.d_2<Any>, */ Callback<BaseResponse<AwakeningReasonResponse>>,
    ValueCallback<Boolean?>, ActionCallback, /* ResourceEncoder, DecodeCallbacks, */ DownloadListener {

    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(activity: AppCompatActivity, runnable: Runnable, runnable1: Runnable, kind: Int) {
        this.kind = kind
        payload = runnable
        target = runnable1
    }

    constructor(payload: Any?, kind: Int, target: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    // Left out of the build: kind 3 (this constructor, settings and upload) copies Segment's
    // HTTPClient over its obfuscated internals y_2 and v_2; the served Segment core has it as
    // com.segment.analytics.kotlin.core.HTTPClient, and no app code builds this kind.
    // constructor(writeKey: String, requestFactory: com.segment.analytics.kotlin.core.y_2) {
    //     kind = 3
    //     payload = writeKey
    //     target = requestFactory
    // }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 holds a lock map with its pool, kind 13 a cache of 1000 with a pool of 10, and
        // any other kind a grouped map with a head sentinel.
        // Left out of the build: these kinds copy Glide's DiskCacheWriteLocker, SafeKeyGenerator
        // and GroupedLinkedMap over pool, cache and entry classes that are not in the tree; their
        // only user, app/cache/DiskLruCacheWrapper (a copy of Glide's), is built by no app code.
        // when (kind) {
        //     12 -> {
        //         payload = HashMap<Any?, Any?>()
        //         target = LockPool(0)
        //     }
        //     13 -> {
        //         payload = LruCache(1000L)
        //         target = FactoryPools.threadSafe(10, SimpleFactory(14))
        //     }
        //     else -> {
        //         payload = LinkedEntry(null)
        //         target = HashMap<Any?, Any?>()
        //     }
        // }
    }

    // Left out of the build: kind 15 (this constructor and lock) copies androidx.sqlite's
    // process file lock; no app code builds it.
    // constructor(filename: String) {
    //     kind = 15
    //     // For example, "cache" becomes the lock path "cache.lck".
    //     payload = StringUtil.concat(filename, ".lck")
    // }

    constructor(view: TextView) {
        kind = 1
        target = view
        payload = BoundRunnable(this, 3)
    }

    constructor(row: PriorityGoalRow) {
        kind = 28
        target = row
    }

    /**
     * Colors and positions are parallel lists. Positions must be at least as long as colors, and
     * each element is cast, so other types throw.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 5
        val size = colors.size
        payload = IntArray(size)
        target = FloatArray(size)
        for (i in 0 until size) {
            (payload as IntArray)[i] = colors[i] as Int
            (target as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two colors sit at 0 and 1; the three-color form adds the center at 0.5.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 5
        payload = intArrayOf(startColor, endColor)
        target = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 5
        payload = intArrayOf(startColor, centerColor, endColor)
        target = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Only the first result's code is checked, so an empty list throws. Code 0 means success.
     */
    override fun onResponse(list: List<*>) {
        when (kind) {
            10 -> {
                val activity = target as DeviceControlActivity
                // The flag is cleared before branching, so the activity accepts a new command
                // whichever way this ends.
                activity.busy = false
                if ((list[0] as PropertyResult).code != 0) {
                    DeviceControlActivity.showToastOnce(activity)
                } else {
                    (payload as BoundRunnable).run()
                }
                return
            }
            11 -> {
                (target as LightControlActivity).ready = false
                if ((list[0] as PropertyResult).code != 0) {
                    t0_2.k(2131952408)
                } else {
                    (payload as PropertyCallbackHandler).run()
                }
                return
            }
            22 -> {
                if ((list[0] as PropertyResult).code != 0) {
                    t0_2.k(2131952408)
                    (payload as SwitchRestorer).run()
                } else {
                    (target as FlagSetter).run()
                }
                return
            }
            23 -> {
                if ((list[0] as PropertyResult).code != 0) {
                    t0_2.k(2131952408)
                    (payload as PropertyCallbackHandler).run()
                } else {
                    (target as androidx.viewpager2.widget.q_2).run()
                }
                return
            }
            24 -> {
                if ((list[0] as PropertyResult).code != 0) {
                    t0_2.k(2131952408)
                    (payload as SwitchRestorer).run()
                } else {
                    (target as FlagSetter).run()
                }
                return
            }
            else -> {
                if ((list[0] as PropertyResult).code == 0) {
                    // toggle the current switch state
                    val enabled = !(list[0] as PropertyResult).getValueAsBoolean()
                    val provider = target as LightWidgetProvider
                    val token = AmbientPrefsHolder.ambientPrefs.getLoginToken()
                    if (token != null && token.isNotEmpty()) {
                        val deviceId = com.bumptech.glide.e.d
                        if (deviceId != null && deviceId.isNotEmpty()) {
                            val params = ArrayList<SetPropertiesRequest.Param>()
                            params.add(SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 2, 1, enabled))
                            DeviceApi.setProperties(params, r0_2(provider, payload as Context, enabled))
                        } else {
                            Handler(Looper.getMainLooper()).post(androidx.camera.core.processing.i_2(7))
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post(androidx.camera.core.processing.i_2(6))
                    }
                } else {
                    Handler(Looper.getMainLooper()).post(androidx.camera.core.processing.i_2(9))
                }
                return
            }
        }
    }

    override fun onResponse(o1: Boolean?) {
        (target as InputVerifyCodeActivity).email = payload as String?
        t0_2.k(2131952847)
    }

    /**
     * On success, reasons are counted per code, with UNKNOWN skipped, then sorted with
     * SimpleComparator(4), and at most the first two are kept. On any failure the list is empty,
     * and the result and HTTP codes decide whether membership is required. The outcome is always
     * delivered on the main thread.
     */
    override fun onResponse(call: Call<BaseResponse<AwakeningReasonResponse>>, response: Response<BaseResponse<AwakeningReasonResponse>>) {
        val successful = response.isSuccessful
        var membershipRequired = false
        val reasons: List<*>
        if (successful && response.body() != null && (response.body() as BaseResponse<*>).data != null
            && ((response.body() as BaseResponse<*>).data as AwakeningReasonResponse).awakeningEpisodes != null
        ) {
            val awakeningEpisodes = ((response.body() as BaseResponse<*>).data as AwakeningReasonResponse).awakeningEpisodes
            val counts = HashMap<Int, Int>()
            for (episode in awakeningEpisodes) {
                val awakeningReasons = episode.awakeningReasons ?: continue
                for (reason in awakeningReasons) {
                    if (reason.toInt() == AwakeningReason.UNKNOWN.code) {
                        continue
                    }
                    val current = counts[reason]
                    counts[reason] = if (current == null) 1 else current + 1
                }
            }
            val entries = ArrayList<Map.Entry<Int, Int>>(counts.entries)
            @Suppress("UNCHECKED_CAST")
            entries.sortWith(SimpleComparator(4) as Comparator<Map.Entry<Int, Int>>)
            // keep the two most frequent reasons
            val top = ArrayList<Int>()
            reasons = top
            var i = 0
            while (i < entries.size && i < 2) {
                top.add(entries[i].key)
                i++
            }
        } else {
            reasons = Collections.EMPTY_LIST
            // The body may be null here, in which case only the HTTP code feeds
            // MembershipError.fromCode.
            val info: BaseResponseInfo? = response.body() as BaseResponse<*>?
            if (MembershipError.fromCode(info?.result_code, response.code()) == MembershipError.MEMBERSHIP_REQUIRED) {
                membershipRequired = true
            }
        }
        Handler(Looper.getMainLooper())
            .post(androidx.camera.core.impl.utils.futures.d_2(this, payload as String?, reasons, membershipRequired))
    }

    // Left out of the build: the ActionModeCallback role copies appcompat's action-mode wrapper over
    // AppCompatDelegateImpl's private state (l0_2, k0_2, y0_2); no app code builds it.
    // override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    //     val group = (target as l0_2).A
    //     k0_2.c(group)
    //     return (payload as ActionModeCallback).onCreateActionMode(mode, menu)
    // }

    // Left out of the build: the ResourceEncoder role copies Glide's BitmapDrawableEncoder; no app code builds it.
    // override fun getEncodeStrategy(options: Options): EncodeStrategy {
    //     return EncodeStrategy.TRANSFORMED
    // }

    /**
     * Failures from a superseded load are dropped, just as in l.
     */
    // Left out of the build: the DataFetcher callback role copies Glide's SourceGenerator; no app code builds it.
    // override fun c(e1: Exception) {
    //     val stage = target as SourceStage
    //     val loadData = payload as LoadData
    //     val current = stage.currentLoad
    //     if (current != null && current === loadData) {
    //         val fetcher = loadData.fetcher
    //         stage.listener.onFetchFailed(stage.originalKey, e1, fetcher, fetcher.d())
    //     }
    // }

    // Left out of the build: the DecodeCallbacks role copies Glide's Downsampler callbacks; no app code builds it.
    // @Throws(IOException::class)
    // override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
    //     val exception = (target as ExceptionCatchingStream).exception
    //     if (exception != null) {
    //         if (bitmap != null) {
    //             pool.put(bitmap)
    //         }
    //         throw exception
    //     }
    // }

    override fun onError2() {
        ((payload as com.segment.analytics.kotlin.core.c_2).f as NotificationManager).cancel(1537)
    }

    override fun onComplete(path: String) {
        com.bumptech.glide.c_2.w(target as Context, null, path)
        ((payload as com.segment.analytics.kotlin.core.c_2).f as NotificationManager).cancel(1537)
    }

    // Left out of the build: see getEncodeStrategy.
    // override fun encode(data: Any, file: File, options: Options): Boolean {
    //     val resource = data as Resource
    //     // The drawable's bitmap is wrapped so that the bitmap encoder can write it, borrowing from
    //     // this bitmap pool.
    //     val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, payload as BitmapPool)
    //     return (target as BitmapEncoder).encode(bitmapResource, file, options)
    // }

    // Left out of the build: see onCreateActionMode.
    // override fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder): Boolean {
    //     return (payload as ActionModeCallback).onPrepareActionMode(mode, menu)
    // }

    // Left out of the build: see onDecodeComplete.
    // override fun onObtainBounds() {
    //     val stream = payload as BufferedStream
    //     synchronized(stream) {
    //         // Set while holding the stream's monitor, so the change is atomic with respect to
    //         // other code that locks it.
    //         stream.markLimit = stream.buffer.size
    //     }
    // }

    // Left out of the build: see onCreateActionMode.
    // override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    //     return (payload as ActionModeCallback).onActionItemClicked(mode, item)
    // }

    override fun onProgress(progress: Int) {
        val notifier = payload as com.segment.analytics.kotlin.core.c_2
        (notifier.c as androidx.core.app.NotificationCompat.Builder).setOnlyAlertOnce(true)
        val builder = notifier.c as androidx.core.app.NotificationCompat.Builder
        builder.setDefaults(8)
        builder.setProgress(100, progress, false)
        val title = (notifier.b as Context).getString(2131951959, progress)
        // progressMax is 100, so progress is a percentage and is also used to format the title.
        builder.setContentTitle(title)
        builder.setWhen(System.currentTimeMillis())
        builder.setOngoing(true)
        val notification: Notification = builder.build()
        (notifier.f as NotificationManager).notify(1537, notification)
    }

    /**
     * A result for a load that is no longer current is ignored. Cacheable data is held on the
     * stage and the job is rescheduled onto the source service, so it can be written to the data
     * cache first. Other data, including null, goes straight to the listener.
     */
    // Left out of the build: see c.
    // override fun l(e1: Any?) {
    //     val stage = target as SourceStage
    //     val loadData = payload as LoadData
    //     val current = stage.currentLoad
    //     if (current != null && current === loadData) {
    //         val cacheStrategy = stage.helper.cacheStrategy
    //         if (e1 != null && cacheStrategy.isDataCacheable(loadData.fetcher.d())) {
    //             stage.pendingData = e1
    //             stage.listener.reschedule(RunReason.SWITCH_TO_SOURCE_SERVICE)
    //             return
    //         }
    //         val fetcher = loadData.fetcher
    //         stage.listener.onFetchReady(loadData.sourceKey, e1, fetcher, fetcher.d(), stage.originalKey)
    //     }
    // }

    // Left out of the build: see onCreateActionMode.
    // override fun onDestroyActionMode(mode: ActionMode) {
    //     (payload as ActionModeCallback).onDestroyActionMode(mode)
    //     val delegate = target as l0_2
    //     if (delegate.w != null) {
    //         delegate.l.decorView.removeCallbacks(delegate.x)
    //     }
    //     if (delegate.v != null) {
    //         delegate.y?.b()
    //         val animator = y0_2.a(delegate.v)
    //         animator.a(0.0f)
    //         delegate.y = animator
    //         animator.d(androidx.appcompat.app.z_2(this, 2))
    //     }
    //     (delegate.n as androidx.appcompat.app.q_2).onSupportActionModeFinished(delegate.u)
    //     delegate.u = null
    //     k0_2.c(delegate.A)
    //     delegate.G()
    // }

    override fun onActionResult(result: ActionResult) {
        when (kind) {
            4 -> {
                val code = result.code
                val activity = target as OqcTestActivity
                // The inner code is parsed only when the outer code is 0; otherwise -999 stands
                // in. A non-zero value in either one marks the run as failed.
                val inner = if (code == 0) OqcTestActivity.parseResultCode(activity, result) else -999
                activity.appendLog(
                    "[${activity.timeFormat.format(Date())}] <<< \u5c4f\u5e55\u81ea\u52a8\u6d4b\u8bd5[${payload as String?}]  outer=${result.code} inner=$inner"
                )
                if (result.code != 0 || inner != 0) {
                    activity.stopped = true
                }
                return
            }
            else -> {
                if (result.code != 0) {
                    t0_2.k(2131952408)
                    (payload as androidx.lifecycle.j0_2).run()
                } else {
                    (target as androidx.lifecycle.j0_2).run()
                }
                return
            }
        }
    }

    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldMessage = (payload as ArrayList<*>)[oldPosition] as AiMessage
        val newMessage = (target as ArrayList<*>)[newPosition] as AiMessage
        // TextUtils.equals treats two null contents as equal.
        return oldMessage === newMessage
            || oldMessage.status == newMessage.status && TextUtils.equals(oldMessage.content, newMessage.content)
    }

    override fun onError(e1: Throwable) {
        when (kind) {
            4 -> {
                val activity = target as OqcTestActivity
                activity.appendLog(
                    "[${activity.timeFormat.format(Date())}] <<< \u5c4f\u5e55\u81ea\u52a8\u6d4b\u8bd5[${payload as String?}] ERROR: ${e1.message}"
                )
                activity.stopped = true
                return
            }
            10 -> {
                val activity = target as DeviceControlActivity
                activity.busy = false
                DeviceControlActivity.showToastOnce(activity)
                return
            }
            11 -> {
                (target as LightControlActivity).ready = false
                t0_2.k(2131952408)
                return
            }
            14 -> {
                t0_2.k(2131952073)
                val activity = target as InputVerifyCodeActivity
                // When no time remains, the countdown starts again. Otherwise the remaining time
                // is set to -1 and resend stays disabled.
                if (activity.lastSentTime == 0L) {
                    activity.countDownTimer.start()
                } else {
                    activity.lastSentTime = -1L
                    activity.canResend = false
                }
                return
            }
            21 -> {
                t0_2.k(2131952408)
                (payload as androidx.lifecycle.j0_2).run()
                return
            }
            22 -> {
                t0_2.k(2131952408)
                (payload as SwitchRestorer).run()
                return
            }
            23 -> {
                t0_2.k(2131952408)
                (payload as PropertyCallbackHandler).run()
                return
            }
            24 -> {
                t0_2.k(2131952408)
                (payload as SwitchRestorer).run()
                return
            }
            else -> {
                Handler(Looper.getMainLooper()).post(androidx.camera.core.processing.i_2(8))
                return
            }
        }
    }

    /**
     * Network failures post nothing, so the main-thread callback only runs when a response
     * arrives.
     */
    override fun onFailure(call: Call<BaseResponse<AwakeningReasonResponse>>, t: Throwable) {}

    /**
     * Items match by server id, then local id, then request id with the same role. Each rule
     * applies only when both sides have that field, and otherwise falls through to the next. Two
     * null items match; a single null does not.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldMessage = (payload as ArrayList<*>)[oldPosition] as AiMessage?
        val newMessage = (target as ArrayList<*>)[newPosition] as AiMessage?
        if (oldMessage != null && newMessage != null) {
            val id = oldMessage.id
            if (id != null) {
                val newId = newMessage.id
                if (newId != null) {
                    return id == newId
                }
            }
            val localId = oldMessage.localId
            if (localId != null) {
                val newLocalId = newMessage.localId
                if (newLocalId != null) {
                    return localId == newLocalId
                }
            }
            val requestId = oldMessage.requestId
            if (requestId != null) {
                val newRequestId = newMessage.requestId
                if (newRequestId != null && oldMessage.role == newMessage.role) {
                    return requestId == newRequestId
                }
            }
        } else if (oldMessage === newMessage) {
            return true
        }
        return false
    }

    // Left out of the build: the grouped-map kind copies Glide's GroupedLinkedMap (see the kind constructor).
    // @Suppress("UNCHECKED_CAST")
    // fun get(key: Poolable): Any? {
    //     val entries = target as HashMap<Poolable, LinkedEntry>
    //     var entry = entries[key]
    //     if (entry == null) {
    //         entry = LinkedEntry(key)
    //         entries[key] = entry
    //     } else {
    //         // The map already holds an equal key, so the caller's key is offered back to its pool
    //         // rather than kept.
    //         key.offer()
    //     }
    //     // unlink the entry and move it to the head of the list
    //     entry.prev.next = entry.next
    //     entry.next.prev = entry.prev
    //     val head = payload as LinkedEntry
    //     entry.prev = head
    //     entry.next = head.next
    //     entry.next.prev = entry
    //     entry.prev.next = entry
    //     val values = entry.values
    //     val size = values?.size ?: 0
    //     if (size > 0) {
    //         return entry.values!!.removeAt(size - 1)
    //     }
    //     return null
    // }

    /**
     * The LruCache is checked and updated under its own monitor, but the digest is computed
     * outside it. Two threads that miss on the same key may both compute it; both get the same
     * string.
     */
    // Left out of the build: kind 13 copies Glide's SafeKeyGenerator (see the kind constructor).
    // fun getSafeKey(key: Key): String? {
    //     var safeKey: String?
    //     synchronized(payload as LruCache) {
    //         safeKey = (payload as LruCache).get(key) as String?
    //     }
    //     if (safeKey == null) {
    //         val holder = (target as ObjectPool).acquire() as DigestHolder
    //         try {
    //             key.updateDiskCacheKey(holder.digest)
    //             val bytes = holder.digest.digest()
    //             // This shared buffer must hold exactly two characters per digest byte, because the
    //             // whole buffer becomes the key string.
    //             val chars = Util.sha256Chars
    //             // hex-encode the digest into the shared buffer
    //             synchronized(chars) {
    //                 for (i in bytes.indices) {
    //                     val value = bytes[i].toInt()
    //                     val index = i * 2
    //                     val hex = Util.hexChars
    //                     // Masking with 0xff first stops a negative byte from sign-extending. For
    //                     // example, byte 0xA3 (-93) gives indices 10 and 3.
    //                     chars[index] = hex[(value and 0xff) ushr 4]
    //                     chars[index + 1] = hex[value and 0xf]
    //                 }
    //                 safeKey = String(chars)
    //             }
    //         } finally {
    //             (target as ObjectPool).release(holder)
    //         }
    //     }
    //     synchronized(payload as LruCache) {
    //         (payload as LruCache).put(key, safeKey)
    //         return safeKey
    //     }
    // }

    // Left out of the build: see the kind 15 constructor.
    // @Throws(IOException::class)
    // fun lock() {
    //     val path = payload as String
    //     if ((target as FileChannel?) == null) {
    //         try {
    //             val file = File(path)
    //             val parentFile = file.parentFile
    //             parentFile?.mkdirs()
    //             val channel = FileOutputStream(file).channel
    //             target = channel
    //             channel?.lock()
    //         } catch (e1: Throwable) {
    //             // The channel is closed and cleared, so a later call can try again.
    //             val channel = target as FileChannel?
    //             channel?.close()
    //             target = null
    //             throw IllegalStateException(StringUtil.concat3("Unable to lock file: '", path, "'."), e1)
    //         }
    //     }
    // }

    override fun toString(): String {
        when (kind) {
            // Left out of the build: kind 9 (see get) and kind 28, which prints the goal variable of
            // a PriorityGoalRow from the constraint solver's package-private internals.
            // 9 -> {
            //     // Output looks like "GroupedLinkedMap( {k:2}, {j:0} )". The trailing ", " is
            //     // removed only when at least one entry was printed.
            //     val builder = StringBuilder("GroupedLinkedMap( ")
            //     val head = payload as LinkedEntry
            //     var current = head.next
            //     var hasEntries = false
            //     while (current != head) {
            //         builder.append('{')
            //         builder.append(current.key)
            //         builder.append(':')
            //         val values = current.values
            //         builder.append(values?.size ?: 0)
            //         builder.append("}, ")
            //         current = current.next
            //         hasEntries = true
            //     }
            //     if (hasEntries) {
            //         builder.delete(builder.length - 2, builder.length)
            //     }
            //     return builder.append(" )").toString()
            // }
            // 28 -> {
            //     var s = "[ "
            //     if ((payload as GoalVariable?) != null) {
            //         // Assumes strengths has at least 9 elements.
            //         for (i in 0 until 9) {
            //             s = StringUtil.newBuilder(s).append((payload as GoalVariable).strengths[i]).append(" ").toString()
            //         }
            //     }
            //     return StringUtil.newBuilderWith(s, "] ").append(payload as GoalVariable?).toString()
            // }
            else -> return super.toString()
        }
    }

    fun dispatchFontResult(result: FontResult) {
        val code = result.result
        val callback = payload as ResourcesCallbackAdapter
        val handler = target as Handler
        // Result 0 delivers the typeface. Any other code is posted to the callback as a failure,
        // on the given handler.
        if (code == 0) {
            handler.post(PostedTask(7, callback, result.typeface))
            return
        }
        handler.post(androidx.viewpager2.widget.q_2(code, 2, callback))
    }

    // Left out of the build: see get.
    // @Suppress("UNCHECKED_CAST")
    // fun put(key: Poolable, value: Any?) {
    //     val entries = target as HashMap<Poolable, LinkedEntry>
    //     var entry = entries[key]
    //     if (entry == null) {
    //         entry = LinkedEntry(key)
    //         entry.prev = entry
    //         // append the new entry at the tail of the list
    //         val head = payload as LinkedEntry
    //         entry.prev = head.prev
    //         entry.next = head
    //         head.prev = entry
    //         entry.prev.next = entry
    //         entries[key] = entry
    //     } else {
    //         key.offer()
    //     }
    //     if (entry.values == null) {
    //         entry.values = ArrayList()
    //     }
    //     entry.values!!.add(value)
    // }

    // Left out of the build: kind 12 copies Glide's DiskCacheWriteLocker (see the kind constructor).
    // @Suppress("UNCHECKED_CAST")
    // fun release(safeKey: String) {
    //     val writeLock = synchronized(this) {
    //         val found = (payload as HashMap<String, Any?>)[safeKey]
    //         Preconditions.checkNotNull(found, "Argument must not be null")
    //         val lock = found as WriteLock
    //         val threads = lock.interestedThreads
    //         if (threads < 1) {
    //             throw IllegalStateException(
    //                 "Cannot release a lock that is not held, safeKey: " + safeKey
    //                     + ", interestedThreads: " + lock.interestedThreads
    //             )
    //         }
    //         lock.interestedThreads = threads - 1
    //         if (lock.interestedThreads == 0) {
    //             val removed = (payload as HashMap<String, Any?>).remove(safeKey) as WriteLock
    //             if (removed != lock) {
    //                 throw IllegalStateException(
    //                     "Removed the wrong lock, expected to remove: " + lock
    //                         + ", but actually removed: " + removed + ", safeKey: " + safeKey
    //                 )
    //             }
    //             // return the lock to the pool for reuse
    //             val lockPool = target as LockPool
    //             synchronized(lockPool.locks) {
    //                 if (lockPool.locks.size < 10) {
    //                     lockPool.locks.offer(removed)
    //                 }
    //             }
    //         }
    //         lock
    //     }
    //     // Unlocking happens after the synchronized block, so this object's monitor is never held
    //     // while unlocking.
    //     writeLock.lock.unlock()
    // }

    // Left out of the build: see get.
    // @Suppress("UNCHECKED_CAST")
    // fun removeLast(): Any? {
    //     val head = payload as LinkedEntry
    //     var last = head.prev
    //     while (true) {
    //         if (last == head) {
    //             return null
    //         }
    //         var removed: Any? = null
    //         val values = last.values
    //         val size = values?.size ?: 0
    //         if (size > 0) {
    //             removed = last.values!!.removeAt(size - 1)
    //         }
    //         if (removed != null) {
    //             return removed
    //         }
    //         // drop the empty entry from the list and the map
    //         last.prev.next = last.next
    //         last.next.prev = last.prev
    //         val entries = target as HashMap<Poolable, LinkedEntry>
    //         val key = last.key
    //         entries.remove(key)
    //         key.offer()
    //         // After unlinking, last.prev still points at its old neighbour, so the walk can
    //         // continue from there.
    //         last = last.prev
    //     }
    // }

    // Left out of the build: see the kind 3 constructor.
    // @Throws(IOException::class)
    // fun settings(cdnHost: String): com.segment.analytics.kotlin.core.v_2 {
    //     val requestFactory = target as com.segment.analytics.kotlin.core.y_2
    //     val writeKey = payload as String
    //     val connection = requestFactory.a("https://$cdnHost/projects/$writeKey/settings")
    //     connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
    //     val responseCode = connection.getResponseCode()
    //     // For example, a 404 is thrown as "HTTP 404: Not Found". The connection is closed first.
    //     if (responseCode != 200) {
    //         connection.disconnect()
    //         throw IOException(
    //             StringUtil.newBuilderAround(responseCode, "HTTP ", ": ").append(connection.getResponseMessage()).toString()
    //         )
    //     }
    //     val inputStream: InputStream? = try {
    //         connection.getInputStream()
    //     } catch (e1: IOException) {
    //         connection.getErrorStream()
    //     }
    //     return com.segment.analytics.kotlin.core.v_2(connection, inputStream, null, 0)
    // }

    // Left out of the build: see the kind 3 constructor.
    // @Throws(IOException::class)
    // fun upload(apiHost: String): com.segment.analytics.kotlin.core.v_2 {
    //     val connection = (target as com.segment.analytics.kotlin.core.y_2).b(apiHost)
    //     val requestProperty = connection.getRequestProperty("Content-Encoding")
    //     // The body is compressed only if the request already declares gzip in Content-Encoding.
    //     val stream: OutputStream = if ((requestProperty ?: "").contains("gzip")) {
    //         GZIPOutputStream(connection.getOutputStream())
    //     } else {
    //         connection.getOutputStream()
    //     }
    //     return com.segment.analytics.kotlin.core.v_2(connection, null, stream, 1)
    // }

    // Left out of the build: decodeAnimatedWebp copies Glide's AnimatedWebpDecoder over its
    // DrawableResource and header listener, which are not in the tree; no app code calls it.
    // companion object {
    //     @JvmStatic
    //     @Throws(IOException::class)
    //     fun decodeAnimatedWebp(
    //         source: ImageDecoder.Source,
    //         width: Int,
    //         height: Int,
    //         options: Options
    //     ): DrawableResource {
    //         val drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
    //         // A still image decoded from the source is rejected, not returned as an animation.
    //         if (drawable !is AnimatedImageDrawable) {
    //             throw IOException("Received unexpected drawable type for animated webp, failing: $drawable")
    //         }
    //         return DrawableResource(drawable, 2)
    //     }
    // }
}
