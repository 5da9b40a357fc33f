/*
 * Collects standalone helpers: optional-parcelable and shared-memory Parcel transfer, runtime
 * permission checks plus dispatch of their results, a translation animator for visibility
 * transitions, date and time formatting in the timezone stored in ambient prefs, calendar day
 * comparisons, and scanners that find where bracketed or delimited tokens end in character input.
 * Most functions stand alone; q hands the indices of denied permissions to s, g delegates to h,
 * and k relies on p to drop the time of day. The formatters read the timezone on every call, so a
 * changed preference applies to the next call.
 */
@file:JvmName("d_2")

package com.bumptech.glide

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.Parcelable
import android.os.SharedMemory
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.animation.BaseInterpolator
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.transition.Visibility
import androidx.transition.b1_2
import androidx.transition.TransitionValues
import app.update.CalendarUtils
import com.google.chip.chiptool.MainApplication
import androidx.health.connect.client.HealthConnectClient as HealthClient
import callback.PermissionCallback
import androidx.health.connect.client.records.metadata.Metadata
import app.compat.AmbientPrefsHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking

// Application instance used for resource lookups.
@JvmField
var a: MainApplication? = null

/**
 * A nonzero leading int means a parcelable follows and is built with the given creator, while zero
 * yields null; this mirrors the layout x writes.
 */
fun Parcel.a(creator: Parcelable.Creator<*>): Any? {
    if (readInt() != 0) {
        return creator.createFromParcel(this)
    }
    return null
}

fun FragmentActivity.b(
    fragment: Fragment?,
    vararg permissions: String,
): Boolean {
    val toRequest = mutableListOf<String>()
    var hasAllPermissions = true
    // A check result of 0 means granted, so any other result queues the permission and marks the
    // set incomplete.
    for (permission in permissions) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
            toRequest.add(permission)
            hasAllPermissions = false
        }
    }

    if (!hasAllPermissions) {
        val permissionArray = toRequest.toTypedArray()
        // With a fragment the request goes through it so its own result callback fires; otherwise
        // the activity asks. Both pass request code 12, which result handling has to match.
        if (fragment != null) {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(permissionArray, 12)
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissionArray,
                12
            )
        }
    }
    // Reports the state before asking, so false means a request was just launched and its outcome
    // arrives later through the result callback.
    return hasAllPermissions
}

/**
 * Same check as b but never launches a request; an empty argument list gives true.
 */
fun FragmentActivity.c(vararg permissions: String): Boolean {
    val toRequest = mutableListOf<String>()
    var hasAllPermissions = true
    for (permission in permissions) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
            toRequest.add(permission)
            hasAllPermissions = false
        }
    }
    return hasAllPermissions
}

fun d(
    view: View,
    values: TransitionValues,
    viewPosX: Int,
    viewPosY: Int,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    interpolator: BaseInterpolator,
    transition: Visibility,
): ObjectAnimator? {
    var x1 = startX
    var y1 = startY
    val terminalX = view.translationX
    val terminalY = view.translationY

    // If the transition tagged the start view with a position, the view resumes from there instead
    // of startX/startY. Example: tag (150, 80), view at (100, 50), translation (0, 0) gives x1 =
    // 50, y1 = 30.
    val startPosition = values.view.getTag(androidx.transition.R.id.transition_position) as IntArray?
    if (startPosition != null) {
        x1 = (startPosition[0] - viewPosX) + terminalX
        y1 = (startPosition[1] - viewPosY) + terminalY
    }

    // Initial position is at translation (x1, y1); endX, endY represent the end position
    view.setTranslationX(x1)
    view.setTranslationY(y1)
    // No animator when start equals end; the view already sits at its end translation.
    if (x1 == endX && y1 == endY) {
        return null
    }

    val xProperty: Property<View?, Float> = View.TRANSLATION_X
    val x: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(xProperty, x1, endX),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y1, endY)
    )
    // One listener, given the terminal translations, is registered on both the transition and the
    // animator so it sees both lifecycles.
    val listener: b1_2 = b1_2(
        view,
        values.view,
        terminalX,
        terminalY
    )
    transition.addListener(listener)

    x.addListener(listener)
    x.setInterpolator(interpolator)
    return x
}

fun e(targetId: Int, view: View): View? {
    // Only descendants are searched: each direct child runs findViewById in order and the first
    // non-null hit is returned; a plain View gives null.
    if (view is ViewGroup) {
        (0 until view.childCount)
            .asSequence()
            .map { i -> view.getChildAt(i).findViewById<View>(targetId) }
            .firstOrNull { it != null }
            ?.let { return it }
    }
    return null
}

fun f(date: Date): String {
    // A new SimpleDateFormat per call means no formatter is shared between threads; without a
    // stored timezone the default zone applies.
    val format = SimpleDateFormat("yyyy-MM-dd")
    val tz = AmbientPrefsHolder.ambientPrefs.getDeviceTimezone()
    if (tz != null && !tz.isEmpty()) {
        try {
            format.timeZone = TimeZone.getTimeZone(tz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return format.format(date)
}

fun g(time: Long): String {
    return h(Date(time))
}

fun h(time: Date): String {
    // If the zone is missing or applying it throws, formatting falls through to the default zone
    // below.
    val tz = AmbientPrefsHolder.ambientPrefs.getDeviceTimezone()
    if (tz != null && !tz.isEmpty()) {
        try {
            val format = SimpleDateFormat("HH:mm")
            format.timeZone = TimeZone.getTimeZone(tz)
            return format.format(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return SimpleDateFormat("HH:mm").format(time)
}

fun i(date: Date): String {
    // The pattern comes from an app string resource, so a must be set before this runs.
    val format = SimpleDateFormat(a!!.resources.getString(2131952121))
    val tz: String? = AmbientPrefsHolder.ambientPrefs.getDeviceTimezone()
    if (tz != null && !tz.isEmpty()) {
        try {
            format.timeZone = TimeZone.getTimeZone(tz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return format.format(date)
}

/**
 * Blocks the calling thread until the granted set is returned.
 */
fun HealthClient.j(): Set<String> = runBlocking { permissionController.getGrantedPermissions() }

fun k(date: Date, otherDate: Date): Boolean {

    val calDate = CalendarUtils.getCalendar()
    val caltoday = CalendarUtils.getCalendar()
    calDate.time = date
    // Both calendars are cut to midnight, so only a later calendar day counts: day N at 01:00
    // against day N-1 at 23:00 gives true, two times on one day give false.
    calDate.p()
    caltoday.time = otherDate
    caltoday.p()
    return calDate.after(caltoday)
}

fun l(left: Date?, right: Date?): Boolean {

    // A missing date on either side is never the same day.
    if (left == null || right == null) return false

    val calLeft = CalendarUtils.getCalendar()
    calLeft.time = left
    val calRight = CalendarUtils.getCalendar()
    calRight.time = right

    // Fields are read in the zone CalendarUtils gives, so the answer depends on that zone rather
    // than on raw millis.
    return calLeft[Calendar.YEAR] == calRight[Calendar.YEAR]
            && calLeft[Calendar.MONTH] == calRight[Calendar.MONTH]
            && calLeft[Calendar.DAY_OF_MONTH] == calRight[Calendar.DAY_OF_MONTH]



}

/**
 * Example: 5.m("img", ".png") gives "img_5.png".
 */
fun Int.m(before: String, after: String): String = "$before" + "_" + "$this" + "$after"

/**
 * The receiver value is passed as the second argument alongside the client record id.
 */
fun Long.n(clientRecordId: String): Metadata = Metadata.unknownRecordingMethod(clientRecordId, this)

fun o(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = androidx.navigation.navOptions(optionsBuilder)

/**
 * Mutates the receiver in place; date and zone stay unchanged.
 */
fun Calendar.p() {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
}

/**
 * Checks the results from requesting permissions and calls the appropriate callback - If the request succeeded it
 * calls the success callback. However, if the request failed and should not show the alert the failed
 * callback is called. if the request failed and should show the alert then the should-show callback is called
 */
fun FragmentActivity.q(
    permissions: Array<String>,
    grantResults: IntArray,
    itf: PermissionCallback,
) {
    // Holds indices into permissions, not the names, so s can look them up.
    val deniedPermissions: ArrayList<Int> = ArrayList()
    val permissionsSize: Int = grantResults.size
    if (permissionsSize > 0) {
        (0 until permissionsSize)
            .filter { index ->
                grantResults[index] != PackageManager.PERMISSION_GRANTED
            }
            .forEach { deniedPermissions.add(it) }
    }
    // An empty grantResults array leaves the list empty and so also reports success.
    if (deniedPermissions.size == 0) {
        itf.onSuccess()
    } else {
        s(
            this,
            itf,
            permissions,
            deniedPermissions,
            0
        )
    }
}

fun <T> Parcel.r(parser: (ByteArray) -> T): T {
    // Maps the shared region read-only, copies it into a heap array and unmaps before parsing, so
    // the parser never touches mapped memory; use closes the SharedMemory afterwards.
    val sharedMemory = SharedMemory.CREATOR.createFromParcel(this)
    return sharedMemory.use {
        val buf = it.mapReadOnly()
        val bytes = try {
            ByteArray(buf.remaining()).also { b -> buf.get(b) }
        } finally {
            SharedMemory.unmap(buf)
        }
        parser(bytes)
    }
}

fun s(
    activity: FragmentActivity,

    itf: PermissionCallback,
    permissions: Array<String>,

    out: ArrayList<Int>,
    index: Int,
) {

    @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
    val ix = index
    // out holds indices into permissions and ix must be below out.size.
    val value = permissions[out[ix]]

    // The first denied permission that needs a rationale ends the walk with onShouldShow; onFailed
    // fires only if none does. Example: out = [1, 3] checks permissions[1], then permissions[3],
    // then fails.
    when {
        // Should show rationale for the permission request.
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            value
        ) -> {
            itf.onShouldShow()
        }
        // More denied permissions left to check.
        ix < out.size - 1 -> {
            s(
                activity,
                itf,
                permissions,
                out,
                ix + 1
            )
        }
        // Last denied permission reached.
        else -> {
            itf.onFailed()
        }
    }
}

/**
 * Returns the index just past a link-style token starting at start, or -1. The '<' form ends after
 * '>' and fails on a newline or another '<'. The bare form stops at a space, NUL or control
 * character, failing if nothing was read, or at an unmatched ')', and allows nesting up to 32.
 * Example: "a(b)c d" from 0 returns 5.
 */
fun t(start: Int, input: CharSequence): Int{
    val lineEnd = input.length
    if (start >= lineEnd) return -1
    return when {
        input[start] == '<' -> {
            var pos = start + 1
            while (pos < lineEnd) {
                when (input[pos]) {
                    '>' -> return pos + 1
                    '\n', '<' -> return -1
                    '\\' -> {
                        // When e.h(pos + 1, input) is true the next character is skipped so it
                        // cannot close the token.
                        if (e.h(pos+1, input))
                            ++pos
                    }
                }
                ++pos
            }
            -1
        }
        else -> {
            var parens = 0
            var pos = start
            while (pos < lineEnd) {
                when (val c = input[pos]) {
                    ' ', '\u0000' -> return if (pos == start) -1 else pos
                    '(' -> if(++parens > 32) return -1
                    ')' -> if (parens == 0) return pos else --parens
                    '\\' -> {
                        if (e.h(pos+1, input))
                            ++pos
                    }
                    else -> if (Character.isISOControl(c.code)) return if(pos == start) -1 else pos
                }
                ++pos
            }
            input.length
        }
    }
}

/**
 * Returns the index of the closing ']', -1 on an unescaped '[', or the input length if neither
 * occurs.
 */
fun u(start: Int, input: CharSequence): Int{
    val lineEnd = input.length;
    var pos = start;
    while (pos < lineEnd) {
        when (input[pos]) {
            '\\' -> {
                if(e.h(pos+1, input))
                    ++pos
            }
            '[' -> return -1
            ']' -> return pos
        }
        pos++;
    }
    return lineEnd;
}

/**
 * Returns the first unescaped delimiter index, or the input length if none; with ')' as delimiter
 * an unescaped '(' gives -1.
 */
fun v(input: CharSequence, start: Int, delimiter: Char): Int {
    val inputLength = input.length;
    var pos = start
    while (pos < inputLength) {
        val ch = input[pos]
        if (ch == '\\' && e.h(pos+1, input)) {
            pos++
        } else if (ch == delimiter) {
            return pos
        } else if (delimiter == ')' && ch == '(') {
            return -1
        }
        pos++;
    }
    return inputLength;
}

fun View.w(backPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    // Stores the owner under the view-tree tag so lookups starting from this view find it.
    setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, backPressedDispatcherOwner)
}

/**
 * Writes 1 followed by the contents, or just 0 for null, matching what a reads back.
 */
fun Parcel.x(parcelable: Parcelable?) {
    if (parcelable != null) {
        writeInt(1)
        parcelable.writeToParcel(this, 0)
        return
    }
    writeInt(0)
}
