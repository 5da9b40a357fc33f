package app.compat

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.SQLException
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.R
import androidx.core.view.KeyEventDispatcher
import androidx.emoji2.text.flatbuffer.Utf8Safe
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.proto.InvalidProtocolBufferException

import app.breathing.BreathingPostureCache
import app.callback3.AppContextHolder
import app.callback3.PrefStore
import app.callback3.RegionHelper
import app.listener.DialogListener
import app.membership.MembershipManager
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.smarthome.SplashActivity
import com.smarthome.ai.net.AiChatWebSocketClient
import com.smarthome.ai.storage.AiChatLocalCache
import com.smarthome.membership.model.MembershipState
import com.smarthome.net.api.UserNetApiImpl

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Abstract UTF-8 helper. Subclasses supply array and direct-buffer validation, decoding and
 * encoding. Heap buffers without an accessible array go through validateUtf8Generic.
 */
abstract class AppUtil {

    /**
     * Starts from state 0, so the slice must hold only complete sequences. A trailing partial
     * sequence gives a nonzero state and therefore false.
     */
    open fun isValidUtf8(bytes: ByteArray, offset: Int, length: Int): Boolean {
        return validateUtf8Array(0, bytes, offset, length) == 0
    }

    abstract fun validateUtf8Array(
        index: Int,
        bytes: ByteArray,
        offset: Int,
        length: Int
    ): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(
        bytes: ByteArray?,
        offset: Int,
        length: Int
    ): String?

    abstract fun encodeUtf8(`in`: String?, out: ByteArray?, offset: Int, length: Int): Int

    /*
     * Left out of the build: a copy of the Health Connect shaded protobuf's internal UTF-8
     * processor; it calls that library's obfuscated (non-public) helpers, which have no public form.
     *
    /**
     * Validates the buffer slice, continuing from a partial state. Returns 0 if valid, -1 if
     * malformed, otherwise the state of an incomplete trailing sequence.
     */
    open fun validateUtf8Buffer(index: Int, buffer: ByteBuffer, offset: Int, length: Int): Int {
        // Slice bounds are buffer-relative, so both are shifted by arrayOffset to index the
        // backing array. The fourth argument acts as an end index, not a count.
        return if (buffer.hasArray()) {
            // Bytes are array-backed, check if they are UTF-8.
            val buf = buffer.array()
            val arrayOffset: Int = buffer.arrayOffset()
            validateUtf8Array(
                index, buf,
                arrayOffset + offset, arrayOffset + length
            )
        } else if (buffer.isDirect) {
            validateUtf8Direct(index, buffer, offset, length)
        } else {
            validateUtf8Generic(index, buffer, offset, length)
        }
    }
    */

    abstract fun validateUtf8Direct(index: Int, buffer: ByteBuffer, offset: Int, length: Int): Int

    companion object {
        @JvmField
        var splashDone: Boolean = false

        @JvmField
        var lastLogoutTime: Long = 0L

        @JvmField
        var logoutPending: Boolean = false

        @JvmField
        var packageNameCached: Boolean = false

        @JvmField
        var packageName: String? = null

        @JvmField
        var actionBarMethodFetched: Boolean = false

        @JvmField
        var actionBarOnMenuKeyMethod: Method? = null

        @JvmField
        var dialogFieldFetched: Boolean = false

        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        var utf8Safe: Utf8Safe? = null

        /*
         * Left out of the build: a copy of the Health Connect shaded protobuf's internal UTF-8
         * processor; it calls that library's obfuscated (non-public) helpers, which have no public form.
         *
        @JvmStatic
        fun validateUtf8Generic(
            index: Int, buffer: ByteBuffer, offset: Int,
            length: Int
        ): Int {
            // State packs an unfinished sequence. The low byte is the lead byte, bits 8..15
            // inverted give the second byte, and bits 16..23 give the third. A zero there means
            // that byte still has to be read from the buffer.
            val state = index
            var position = offset
            if (state != 0) {
                // The previous decoding operation was incomplete (or malformed).
                if (position >= length) {
                    // No new bytes are available, so the partial state is handed back unchanged.
                    return state
                }

                val byte1: Byte = state.toByte()
                if (byte1 < -0x20) {
                    // two-byte form
                    if (byte1 < -62) {
                        // Lead bytes 0xC0 and 0xC1 would encode overlong ASCII and are malformed.
                        return -1
                    }
                    val next = position + 1
                    // Continuation bytes are 0x80..0xBF, which is -128..-65 as signed bytes.
                    // Anything above -65 means the sequence ended early.
                    if (buffer[position] > -65) {
                        return -1
                    }
                    position = next
                } else if (byte1 < -0x10) {
                    // three-byte form
                    var byte2: Byte = (state shr 8).inv().toByte()
                    val next: Int
                    if (byte2.toInt() == 0) {
                        next = position + 1
                        byte2 = buffer[position]
                        if (next >= length) {
                            return v5.d(byte1.toInt(), byte2.toInt())
                        }
                    } else {
                        next = position
                    }
                    // After 0xE0 the second byte must be at least 0xA0, which rules out the
                    // overlong form. After 0xED it must be below 0xA0, which excludes UTF-16
                    // surrogates.
                    if ((byte2 > -65) ||
                        ((byte1.toInt() == -0x20) && (byte2 < -0x60)) ||
                        ((byte1.toInt() == -0x13) && (byte2 >= -0x60))
                    ) {
                        return -1
                    }
                    position = next + 1
                    if (buffer[next] > -65) {
                        return -1
                    }
                } else {
                    // four-byte form
                    var byte2: Int = (state shr 8).inv().toByte().toInt()
                    var next: Int
                    var byte3: Byte
                    if (byte2 == 0) {
                        next = position + 1
                        byte2 = buffer[position].toInt()
                        if (next >= length) {
                            return v5.d(byte1.toInt(), byte2)
                        }
                        byte3 = 0
                    } else {
                        byte3 = (state shr 16).toByte()
                        next = position
                    }
                    if (byte3.toInt() == 0) {
                        val after = next + 1
                        byte3 = buffer[next]
                        if (after >= length) {
                            return v5.e(
                                byte1.toInt(),
                                byte2,
                                byte3.toInt()
                            )
                        }
                        next = after
                    }
                    if (byte2 > -65) {
                        return -1
                    }
                    // Worked check: lead 0xF0 makes (byte1 shl 28) zero, so second byte 0x90 (-112
                    // + 112 = 0) passes and 0x8F (-1) fails as overlong. Lead 0xF4 adds
                    // 0x40000000, so 0x8F passes but 0x90 shifts to 1 and fails as above U+10FFFF.
                    // Leads above 0xF4 always fail.
                    byte2 += 112
                    if ((byte2 + (byte1.toInt() shl 28)) shr 30 != 0 || byte3 > -65) {
                        return -1
                    }
                    position = next + 1
                    if (buffer[next] > -65) {
                        return -1
                    }
                }
            }

            // Skip eight ASCII bytes at a time (mask 0x8080808080808080).
            val fastLimit = length - 7
            // fastLimit = length - 7 keeps every 8-byte read inside the slice. The byte order of
            // getLong does not matter, because the mask tests the high bit of every byte.
            var fastIndex = position
            while (fastIndex < fastLimit && (buffer.getLong(fastIndex) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                fastIndex += 8
            }
            // All reads are absolute, so the buffer's position and limit are left untouched.
            var pos = fastIndex
            while (pos < length) {
                val next = pos + 1
                val byte1 = buffer[pos]
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        if (next >= length) {
                            // A lone two-byte lead at the end is returned as the state, as its
                            // negative byte value.
                            return byte1.toInt()
                        }
                        if (byte1 >= -62 && buffer[next] <= -65) {
                            pos += 2
                            continue
                        }
                        return -1
                    }
                    if (byte1 < -16) {
                        // Fewer than two bytes follow the lead, so the result of v5.b over the
                        // remaining bytes is returned as the partial state.
                        if (next >= length - 1) {
                            return v5.b(buffer, byte1.toInt(), next, length - next)
                        }
                        val byte2 = buffer[next]
                        if (byte2 <= -65 && (byte1.toInt() != -32 || byte2 >= -96) &&
                            (byte1.toInt() != -19 || byte2 < -96) && buffer[pos + 2] <= -65
                        ) {
                            pos += 3
                            continue
                        }
                        return -1
                    }
                    // Fewer than three bytes follow a four-byte lead, so the same partial-state
                    // hand-off applies.
                    if (next >= length - 2) {
                        return v5.b(buffer, byte1.toInt(), next, length - next)
                    }
                    val third = pos + 2
                    var byte2 = buffer[next].toInt()
                    if (byte2 > -65) {
                        return -1
                    }
                    // Same four-byte range check as for a resumed sequence above.
                    byte2 += 112
                    if ((byte2 + (byte1.toInt() shl 28)) shr 30 != 0) {
                        return -1
                    }
                    val fourth = pos + 3
                    if (buffer[third] > -65) {
                        return -1
                    }
                    pos += 4
                    if (buffer[fourth] > -65) {
                        return -1
                    }
                } else {
                    pos = next
                }
            }
            // Reaching the end index with no pending sequence means the slice is valid.
            return 0
        }
        */

        /**
         * Always throws. For example, rc 5 with message "busy" gives "Error code: 5, message:
         * busy", and a null message leaves only the code.
         */
        @JvmStatic
        fun throwSqlError(rc: Int, msg: String?) {
            val response: StringBuilder = StringBuilder()
            response.append("Error code: " + rc)
            if (msg != null) {
                response.append(", message: " + msg)
            }
            throw SQLException(response.toString())
        }

        @JvmStatic
        fun executeSql(sql: String, db: SQLiteConnection) {
            val stmt: SQLiteStatement = db.prepare(sql)
            // Only one step runs. use closes the statement even when step throws.
            stmt.use {
                it.step()
            }
        }

        @JvmStatic
        fun logout() {
            // The checks and the flag update happen under the class lock, so two concurrent calls
            // cannot both pass. The cleanup below runs outside the lock.
            val account: PrefsStore = synchronized(AppUtil::class.java) {
                if (logoutPending) return

                val current = AmbientPrefsHolder.ambientPrefs
                if (TextUtils.isEmpty(current.getLoginToken())) {
                    return
                }

                // 防止短时间内重复触发登出
                val now = SystemClock.elapsedRealtime()
                // elapsedRealtime is monotonic, so wall-clock changes do not defeat the 3000 ms
                // window. The very first call always passes because lastLogoutTime starts at 0.
                if (lastLogoutTime != 0L && now - lastLogoutTime < 3000L) return
                lastLogoutTime = now

                logoutPending = true
                current
            }
            splashDone = false

            // 1) 解绑推送
            val prefs: PrefStore? = account.prefs
            // Read here because step 5 clears the stored preferences; after that the id would
            // already be gone.
            val regId: String? = prefs?.getString("push_registration_id")
            if (!TextUtils.isEmpty(regId) && account.getUid() > 0L) {
                UserNetApiImpl.unbindPushEndpoint(regId, DialogListener(2))
            }

            // 2) 断开 AI WebSocket，清理 AI 本地缓存
            try {
                // Any failure in this step is swallowed so the remaining cleanup still runs.
                AiChatWebSocketClient.getInstance().disconnect()
                AiChatLocalCache.getInstance(AppContextHolder.appContext)
                    .clearUserCache(account.getUid(), RegionHelper.getCurrentRegion())
            } catch (ignore: Throwable) {
            }

            // 3) 清理会员状态
            val membershipManager = MembershipManager.instance
            var disposable = membershipManager.refreshDisposable
            if (disposable != null) {
                disposable.dispose()
                membershipManager.refreshDisposable = null
            }
            membershipManager.updateState(MembershipState.freeLocal())
            disposable = membershipManager.refreshDisposable
            if (disposable != null) {
                disposable.dispose()
                membershipManager.refreshDisposable = null
            }
            membershipManager.updateState(MembershipState.freeLocal())

            // 4) 清空缓存
            val cache = BreathingPostureCache.getInstance()
            // The counter and the three collections change in one block under the cache's own
            // lock. Code locking the same object never sees them out of step.
            synchronized(cache) {
                cache.generation++
                cache.adviceByKey.clear()
                cache.pendingKeys.clear()
                cache.callbacksByKey.clear()
            }

            // 5) 清空本地存储
            val storedPrefs: PrefStore? = AmbientPrefsHolder.ambientPrefs.prefs
            if (storedPrefs != null) {
                val editor = storedPrefs.prefs.edit()
                editor.clear()
                // commit writes synchronously, so preferences are cleared before the splash screen
                // starts.
                editor.commit()
            }

            // 6) 清通知
            (AppContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancelAll()

            // 7) 跳转到 SplashActivity
            val intent = Intent()
            val activityRef: Reference<*>? = AppContextHolder.currentActivity
            // The activity may already have been collected; the application context is the
            // fallback.
            val activity: Activity? = if (activityRef != null) activityRef.get() as Activity? else null
            val context: Context
            if (activity != null) {
                context = activity
            } else {
                context = AppContextHolder.appContext
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.component = ComponentName(context, SplashActivity::class.java)
            context.startActivity(intent)
            AppContextHolder.notifyActivityListeners()
        }

        /**
         * Appends `field:value,` followed by a line break, unless the value is NaN.
         */
        @JvmStatic
        fun appendJsonEntry(
            sb: StringBuilder,
            field: String,
            value: Float
        ) {
            if (value.isNaN()) {
                return
            }
            sb.append(field)
                .append(":")
                .append(value)
                .append(",\n")
        }

        /**
         * Compares the paging extras of two bundles; a missing bundle matches one without paging extras.
         */
        @JvmStatic
        fun pageExtrasEqual(extras1: Bundle?, extras2: Bundle?): Boolean {
            // Missing paging extras read as -1. A null bundle therefore matches one without PAGE
            // and PAGE_SIZE, but not one with PAGE = 0.
            return if (extras1 === extras2) {
                true
            } else if (extras1 == null) {
                extras2!!.getInt("android.media.browse.extra.PAGE", -1) == -1 && extras2.getInt(
                    "android.media.browse.extra.PAGE_SIZE", -1
                ) == -1
            } else if (extras2 == null) {
                extras1.getInt("android.media.browse.extra.PAGE", -1) == -1 && extras1.getInt(
                    "android.media.browse.extra.PAGE_SIZE", -1
                ) == -1
            } else {
                extras1.getInt(
                    "android.media.browse.extra.PAGE",
                    -1
                ) == extras2.getInt("android.media.browse.extra.PAGE", -1) && extras1.getInt(
                    "android.media.browse.extra.PAGE_SIZE",
                    -1
                ) == extras2.getInt("android.media.browse.extra.PAGE_SIZE", -1)
            }
        }

        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float): Float {
            // min is tested first and the bounds are not checked. With min > max, clamp(5f, 10f,
            // 0f) is 10f but clamp(20f, 10f, 0f) is 0f.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // Same check order as the Float version.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Copies the intent filter data and extras; a null intent yields an empty one.
         */
        @JvmStatic
        fun copyIntent(intent: Intent?): Intent {
            if (intent == null) {
                return Intent()
            }
            // cloneFilter keeps action, data, type, package, component and categories, but not
            // flags or extras. Extras go into a new Bundle, so adding extras to the copy leaves
            // the original intent's extras unchanged.
            val copy = intent.cloneFilter()
            if (intent.extras != null) {
                copy.putExtras(Bundle(intent.extras))
            }
            return copy
        }

        /*
         * Left out of the build: a copy of core's private ViewCompat.UnhandledKeyEventManager; the
         * served core library has no public form of it. Nothing in the app calls it.
         *
        /**
         * Before API 28, routes a key event to the view that captured its key earlier.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEventBeforeCallback(view: View, event: KeyEvent): Boolean {
            // From API 28 the platform handles this itself, so the method returns false.
            if (Build.VERSION.SDK_INT < 28) {
                val tagKey = R.id.tag_unhandled_key_event_manager
                var manager = view.getTag(tagKey) as x0_2?
                var reference: Reference<*>? = null
                // Manager state lives in a view tag and is created on first use.
                if (manager == null) {
                    manager = x0_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(tagKey, manager)
                }
                val lastEvent = manager.c
                // The same event object reaching this view again is ignored. The weak reference
                // avoids holding on to the event.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        manager.b = SparseArray()
                    }
                    val capturedKeys = manager.b
                    // Releasing the key ends the capture, so its entry is removed.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val keyIndex = capturedKeys.indexOfKey(event.keyCode)
                        if (keyIndex >= 0) {
                            reference = capturedKeys.valueAt(keyIndex) as WeakReference<*>
                            capturedKeys.removeAt(keyIndex)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // The stored listener does not have the expected type.
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        // Returns true whenever a capturing reference exists, even if its view is
                        // gone or detached.
                        return true
                    }
                }
            }
            return false
        }
        */

        /**
         * Dispatches a key event to the activity or dialog behind the callback, as the platform
         * would, giving the action bar menu key handler and dialog key listener a chance first.
         */
        @JvmStatic
        fun dispatchKeyEvent(
            component: KeyEventDispatcher.Component?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = false
            if (component != null) {
                // API 28 and later use the platform path directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    return component.superDispatchKeyEvent(event)
                }
                var result = true
                if (callback is Activity) {
                    // As in Activity.dispatchKeyEvent, user interaction is reported before any
                    // dispatch.
                    callback.onUserInteraction()
                    val window = callback.window
                    if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                        val actionBar: ActionBar? = callback.actionBar
                        if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                            // The lookup runs once. The flag is set even when the method is
                            // missing, so reflection is not retried on every menu key.
                            if (!actionBarMethodFetched) {
                                try {
                                    actionBarOnMenuKeyMethod =
                                        actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                                } catch (ignore: NoSuchMethodException) {
                                }
                                actionBarMethodFetched = true
                            }
                            val method = actionBarOnMenuKeyMethod
                            if (method != null) {
                                try {
                                    // A failed or null invocation counts as not handled.
                                    val value = method.invoke(actionBar, event)
                                    if (value != null) {
                                        handled = value as Boolean
                                    }
                                } catch (ignore: IllegalAccessException) {
                                } catch (ignore: InvocationTargetException) {
                                }
                            }
                            if (handled) {
                                return result
                            }
                        }
                    }
                    // Order is: the window first, then the unhandled-key path via y0_2.c, then the
                    // callback's own KeyEvent.Callback through event.dispatch. result stays true
                    // when an earlier stage takes the event.
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
                            result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                    return result
                }
                if (callback is Dialog) {
                    if (!dialogFieldFetched) {
                        try {
                            // mOnKeyListener is a private Dialog field. Its lookup is cached once,
                            // like the action bar method.
                            val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                            dialogKeyListenerField = field
                            field.isAccessible = true
                        } catch (ignore: NoSuchFieldException) {
                        }
                        dialogFieldFetched = true
                    }
                    val field = dialogKeyListenerField
                    val listener: DialogInterface.OnKeyListener? = if (field != null) {
                        try {
                            field.get(callback) as DialogInterface.OnKeyListener?
                        } catch (ignore: IllegalAccessException) {
                            null
                        }
                    } else {
                        null
                    }
                    // A listener that consumes the key ends dispatch with true.
                    if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                        val window = callback.window!!
                        if (!window.superDispatchKeyEvent(event)) {
                            val decorView = window.decorView
                            if (!KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
                                result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                            }
                        }
                    }
                    return result
                }
                // For other callbacks, the view's unhandled-key path is tried first, then the
                // component's super dispatch.
                if (view != null && KeyEventDispatcher.dispatchBeforeHierarchy(view, event) || component.superDispatchKeyEvent(event)) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns true when the real display height differs from the usable height.
         */
        @JvmStatic
        fun hasNavigationBar(activity: FragmentActivity): Boolean {
            val display = activity.windowManager.defaultDisplay
            val realMetrics = DisplayMetrics()
            val metrics = DisplayMetrics()
            display.getRealMetrics(realMetrics)
            display.getMetrics(metrics)
            // getRealMetrics includes system decorations and getMetrics does not. For example,
            // 2400 px real against 2274 px usable gives true.
            return realMetrics.heightPixels != metrics.heightPixels
        }

        /*
         * Left out of the build: a copy of the window library's internal Version parser; its Version
         * class is not public in the served library. Nothing in the app calls it.
         *
        /**
         * Parses a "major.minor.patch[-description]" version string; returns null if it does not match.
         */
        @JvmStatic
        fun parseVersion(versionString: String?): h_2? {
            if (versionString != null && !versionString.isBlank()) {
                // Minor and patch are required. "1.2.3-beta" yields (1, 2, 3, "beta"), "1.2.3"
                // gets an empty description, and "1.2" gives null. Digit runs beyond the Int range
                // make parseInt throw NumberFormatException instead of returning null.
                val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionString)
                if (matcher.matches()) {
                    val majorText = matcher.group(1)
                    val major: Int? = if (majorText == null) null else Integer.parseInt(majorText)
                    if (major != null) {
                        val minorText = matcher.group(2)
                        val minor: Int? = if (minorText == null) null else Integer.parseInt(minorText)
                        if (minor != null) {
                            val patchText = matcher.group(3)
                            val patch: Int? = if (patchText == null) null else Integer.parseInt(patchText)
                            if (patch != null) {
                                val description: String = if (matcher.group(4) != null) {
                                    matcher.group(4)
                                } else {
                                    ""
                                }
                                return h_2(major, minor, patch, description)
                            }
                        }
                    }
                }
            }
            return null
        }
        */

        /**
         * Sets the bottom margin of the view, larger when a navigation bar is shown.
         */
        @JvmStatic
        fun adjustBottomMargin(activity: FragmentActivity, view: TextView) {
            // Converts dp to px. At density 3.0 this is 240 px with a navigation bar and 90 px
            // without.
            val margin = (activity.resources.displayMetrics.density *
                    (if (hasNavigationBar(activity)) 80.0f else 30.0f)).toInt()
            // The cast requires LinearLayout params; a view inside another layout type throws
            // ClassCastException.
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams?
            if (layoutParams != null) {
                layoutParams.bottomMargin = margin
                // Reassigning the params triggers a new layout pass.
                view.layoutParams = layoutParams
            }
        }
    }
}
