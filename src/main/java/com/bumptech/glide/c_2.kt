/*
 * Static helpers for logging, image drawing, an app-update dialog and file access. Log calls at
 * each level run the check in B() first and then go through A(), which forwards to the volatile
 * sink in field a and swallows any failure. The drawing helpers each return a new ARGB_8888
 * bitmap: a snapshot of a RecyclerView under a logo, a copy with rounded top corners, or a solid
 * swatch tinted from a light's color or color temperature. The file helpers copy a raw resource,
 * reserve a unique cache file, memory-map a content URI and close streams quietly; D and w show an
 * update dialog and launch an APK install.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.core.content.FileProvider
import androidx.health.platform.client.error.ErrorStatus
import androidx.health.platform.client.error.ErrorCode
import androidx.navigation.NavType
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jjoe64.graphview.R

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import app.callback3.AppContextHolder
import app.callback3.LogLevel
import common.WindowCompat as LoggingModule
import app.registry.CacheHolder
import app.sleep.TextHelper
import app.update.ApkDownloader
import app.update.ItemAdapter
import app.update.NegativeClickListener
import app.update.UpdateClickListener
import app.update.UpdateDialog
import app.update.UpdateInfo
import androidx.core.content.ContextCompat

import org.xmlpull.v1.XmlPullParserException

import androidx.camera.core.impl.d_2

import kotlin.jvm.Volatile
import kotlin.math.max
import kotlin.math.roundToInt

object c_2 {

    /**
     * Shared log sink read by A(). It is volatile so a sink set on one thread is seen by logging
     * calls on other threads; while it is null, every log call is dropped silently.
     */
    @JvmField
    @Volatile
    var a: d_2? = null

    @JvmStatic
    fun A(level: LogLevel?, tag: String?, message: String?) {
        // The field is read once through let, so a concurrent reset to null between the check and
        // the call cannot fail. Any Throwable from the sink is swallowed, so logging never throws
        // back into the caller.
        a?.let { holder ->
            try {
                holder.e(level, tag, message)
            } catch (t: Throwable) {
            }
        }
    }

    // Fails with a NullPointerException when the logging module is not registered.
    @JvmStatic
    fun B() {
        (CacheHolder.instance.cache[LoggingModule::class.java.simpleName] as LoggingModule).javaClass
    }

    /**
     * Removes the first element equal to item and returns null instead of an empty list. For
     * example, [x] with x removed gives null, while [x, y] gives the same instance holding [y]; a
     * null list stays null.
     */
    @JvmStatic
    fun C(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
        list?.remove(item)
        if (list?.isEmpty() == true) {
            return null
        }
        return list
    }

    @JvmStatic
    fun D(context: Activity, desc: String?, forceUpdate: Boolean, downloadUrl: String?, displayVersion: String?) {
        // The dialog's items list is assigned before the adapter is built, so the adapter shows
        // the same list that is filled further down.
        val simpleDialog = UpdateDialog(context, 2132017163)
        val items = ArrayList<String>()
        simpleDialog.items = items
        val itemAdapter = ItemAdapter(simpleDialog)
        simpleDialog.setContentView(2131558719)
        simpleDialog.titleView = simpleDialog.findViewById(R.id.title)
        simpleDialog.negativeButton = simpleDialog.findViewById(2131362671)
        simpleDialog.positiveButton = simpleDialog.findViewById(2131362741)
        simpleDialog.findViewById<RecyclerView>(2131363381)!!.apply {
            layoutManager = LinearLayoutManager(simpleDialog.context)
            setAdapter(itemAdapter)
        }
        // A forced update can be dismissed neither with back nor by touching outside the dialog.
        simpleDialog.setCancelable(!forceUpdate)
        simpleDialog.setCanceledOnTouchOutside(!forceUpdate)
        val updateInfo = UpdateInfo().apply {
            is_force = forceUpdate
            display_version = displayVersion
            content = desc
        }
        simpleDialog.info = updateInfo
        try {
            // An empty description falls back to a string resource. Otherwise the two-character
            // sequence backslash-n is turned into "|", and the text is split on real newlines with
            // trailing empty pieces dropped: "a\nb" gives two rows, but a literal "a\\nb" stays
            // one row "a|b".
            val cleanText = if (TextUtils.isEmpty(desc)) {
                AppContextHolder.appContext.getString(2131952849)
            } else {
                desc!!.trim().replace("\\n", "|")
            }
            items.clear()

            if (!TextUtils.isEmpty(cleanText)) {
                for (line in cleanText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }) {
                    items.add(line)
                }
            }
        } catch (e: Exception) {
            // If parsing fails, the list keeps whatever rows were already added and the dialog is
            // still shown.
            e.printStackTrace()
        }
        // info.is_force was set from forceUpdate above, so only forced updates get the relabelled
        // buttons.
        if (simpleDialog.info.is_force) {
            simpleDialog.negativeButton.setText(2131951991)
            simpleDialog.positiveButton.setText(2131952835)
        }
        // Both listeners receive the same forceUpdate flag and the same UpdateInfo instance that
        // is stored on the dialog.
        simpleDialog.setPositiveButtonOnClickListener(UpdateClickListener(forceUpdate, simpleDialog, context, displayVersion, downloadUrl, updateInfo))
        simpleDialog.setNegativeButtonOnClickListener(NegativeClickListener(forceUpdate, simpleDialog, updateInfo, displayVersion))
        simpleDialog.show()
    }

    @JvmStatic
    fun E(tag: String?, message: String?) {
        // The module check runs before forwarding, so when it throws, nothing reaches the sink.
        B()
        A(LogLevel.WARN, tag, message)
    }

    @JvmStatic
    fun F(tag: String?, message: String?, throwable: Throwable?) {
        // The message, a newline and the stack trace are joined into one log text;
        // Log.getStackTraceString returns an empty string for a null throwable, which leaves only
        // the message and the newline.
        val text = TextHelper.newBuilderTwo(message, "\n").append(Log.getStackTraceString(throwable)).toString()
        B()
        A(LogLevel.WARN, tag, text)
    }

    @JvmStatic
    fun G(throwable: Exception, message: String) {
        val tag = "ServiceConnection"
        val level = 5 // WARN level
        Log.isLoggable(tag, level)
    }

    @JvmStatic
    fun a(recyclerView: RecyclerView, targetWidth: Int): Bitmap? {
        val context = recyclerView.context
        // Usable content height is the measured height minus bottom padding; zero or less, as
        // before the view is measured, returns null.
        val h = recyclerView.measuredHeight - recyclerView.paddingBottom
        if (h <= 0) return null

        // Calculate required heights in pixels
        val logoH = e.c(60)
        // Vertical layout from the top: the logo spans logoH to headerH, and the list content
        // starts at contentTop and runs for h pixels.
        val headerH = e.c(39) + logoH
        val contentTop = e.c(25) + headerH
        val totalContentH = contentTop + h

        // Scale bitmap if it exceeds 12000px
        val scale = if (totalContentH > 12000) 12000f / totalContentH else 1f

        // Each dimension is kept at least 1, because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(
            max(1, (targetWidth * scale).roundToInt()),
            max(1, (totalContentH * scale).roundToInt()),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        if (scale != 1f) canvas.scale(scale, scale)

        // 1. Fill Background
        canvas.drawColor(ContextCompat.getColor(context, 2131099690))

        // 2. Draw Logo
        ContextCompat.getDrawable(context, 2131231228)?.let { logo ->
            val logoW = e.c(160)
            // The logo is centered horizontally; if it is wider than targetWidth, startX goes
            // negative and the logo is cut off at both sides.
            val startX = (targetWidth - logoW) / 2
            logo.setBounds(startX, logoH, startX + logoW, headerH)
            logo.draw(canvas)
        }

        // 3. Draw RecyclerView Content
        canvas.save()
        // The save/restore pair keeps the translate and clip limited to the list content, so only
        // h rows of the RecyclerView are drawn below the header.
        canvas.translate(0f, contentTop.toFloat())
        canvas.clipRect(0, 0, targetWidth, h)
        recyclerView.draw(canvas)
        canvas.restore()

        return bitmap
    }

    /*
     * Left out of the build: a copy of Segment's internal retry-state helper (it drops a batch
     * from the retry state); the served Segment core has no public retry state. Only the retry
     * copies in com/segment/.../retry, which stay out too, call it.
     *
    @JvmStatic
    fun b(state: RetryState, element: String): RetryState {
        // Only d changes in the returned copy; the passed state is left as is.
        return state.copy(d = state.d - element)
    }
    */

    @JvmStatic
    fun c(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?> {
        // Counterpart of C: a null list becomes a new list, and the item is added only if no equal
        // element exists. c(x, null) gives [x], and c(x, [x]) returns the same instance unchanged.
        val result = list ?: ArrayList<Any?>()
        if (!result.contains(item)) {
            result.add(item)
        }
        return result
    }

    @JvmStatic
    fun d(source: Bitmap, radius: Float): Bitmap? {
        // A recycled source cannot be drawn, so null is returned.
        if (source.isRecycled) return null

        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val path = Path().apply {
            // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Only the two top corners are rounded, and pixels outside the path stay
            // transparent in the output.
            addRoundRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                Path.Direction.CW
            )
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas.clipPath(path)
        canvas.drawBitmap(source, 0f, 0f, paint)

        return output
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun e(value: TypedValue, currentType: NavType<*>?, expectedType: NavType<*>, typeName: String?, argName: String): NavType<*>? {
        // Types are compared by identity. A null currentType yields expectedType, the same
        // instance passes through, and any other type throws with the type name, the argument name
        // and the raw TypedValue data.
        if (currentType != null && currentType !== expectedType) {
            throw XmlPullParserException("Type is $typeName but found $argName: ${value.data}")
        }
        return currentType ?: expectedType
    }

    @JvmStatic
    fun f(closeable: Closeable?) {
        // Only IOException from close is swallowed; other exceptions propagate.
        if (closeable == null) return

        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }

    @JvmStatic
    fun g(destination: File, resources: Resources, resId: Int): Boolean {
        var inputStream: InputStream? = null
        try {
            inputStream = resources.openRawResource(resId)
            // Disk writes are allowed for this copy, and the old policy is restored on every path:
            // success, IOException and any other Throwable.
            val oldThreadPolicy = StrictMode.allowThreadDiskWrites()
            var outputStream: FileOutputStream? = null
            try {
                // Passing false for append truncates an existing destination file.
                outputStream = FileOutputStream(destination, false)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                // The output is closed before reporting success.
                f(outputStream)
                StrictMode.setThreadPolicy(oldThreadPolicy)
                return true
            } catch (e: IOException) {
                // An IOException ends the copy with a false result, returned after the finally
                // block runs.
                e.message
                f(outputStream)
                StrictMode.setThreadPolicy(oldThreadPolicy)
            } catch (e: Throwable) {
                f(outputStream)
                StrictMode.setThreadPolicy(oldThreadPolicy)
                throw e
            }
        } finally {
            // The input is always closed here. If openRawResource itself throws, inputStream is
            // still null and f does nothing; that exception propagates without touching the
            // StrictMode policy.
            f(inputStream)
        }
        return false
    }

    @JvmStatic
    fun h(errorCode: Int, description: String?): ErrorStatus {
        // ErrorCode's fields are read again by reflection on every call, statically through
        // get(null). A field that throws IllegalAccessException maps to defaultCode, so it can
        // only match when errorCode already equals defaultCode.
        val defaultCode = 10007

        // The code is kept only if it equals an int field declared on ErrorCode; anything else becomes
        // 10007.
        return ErrorStatus(
            ErrorCode::class.java.declaredFields
                .filter { it.type.isAssignableFrom(Int::class.javaPrimitiveType!!) }
                .map { field ->
                    try { field.get(null) as Int } catch (e: IllegalAccessException) { defaultCode }
                }
                .find { it == errorCode } ?: defaultCode,
            description
        )
    }

    @JvmStatic
    fun i(looper: Looper): Handler {
        // Messages from an async Handler are not held back by synchronization barriers. From API
        // 28 there is a public factory for this; older levels try the three-argument constructor
        // with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper)
        }
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true) as Handler

        } catch (e: IllegalAccessException) {
        } catch (e: InstantiationException) {
        } catch (e: NoSuchMethodException) {
        } catch (e: InvocationTargetException) {
            // A failure inside the constructor is unwrapped: a RuntimeException or Error cause is
            // rethrown as is, and anything else is wrapped in a RuntimeException. The other
            // reflection failures fall through to a plain synchronous Handler.
            val cause = e.cause
            if (cause is RuntimeException) throw (cause as Throwable)
            if (cause is Error) throw (cause as Throwable)
            throw RuntimeException(cause)
        }
        return Handler(looper)
    }

    @JvmStatic
    fun j(level: Int, temperature: Int, r: Int, g: Int, b: Int, width: Int, height: Int): Bitmap {
        val ranges = intArrayOf(2700, 6500, 100)
        // An all-zero RGB color means the light is driven by its color temperature
        val mode = if (r <= 0 && g <= 0 && b <= 0) "colorTemperature" else "color"

        var backgroundColor = Color.rgb(r, g, b)
        // The temperature branch runs only in temperature mode and when temperature is not
        // Int.MIN_VALUE or Int.MAX_VALUE. Otherwise the RGB color is kept, subject only to the
        // check after this branch.
        if (temperature != Int.MIN_VALUE && temperature != Int.MAX_VALUE &&
            !temperature.toDouble().isInfinite() && !temperature.toDouble().isNaN() && "color" != mode) {
            val min = ranges[0]
            val max = ranges[1]

            // Temperature is clamped to ranges[0]..ranges[1] and normalized to 0..1. For example,
            // 4600 gives (1900 / 3800) * 100 = 50, then 0.5; anything below 2700 gives 0.
            val pos = (when {
                temperature < min -> 0.0
                temperature > max -> 100.0
                min == max -> 50.0
                else -> (temperature - min).toDouble() / (max - min) * 100.0
            } / 100.0).let { Math.max(0.0, Math.min(1.0, it)) }
            // Each stop pairs a position with a packed color int stored as a double.
            val stops = arrayOf(doubleArrayOf(0.0, -18355.0), doubleArrayOf(0.2, -10496.0), doubleArrayOf(0.4, -1828.0), doubleArrayOf(0.6, -2578.0), doubleArrayOf(0.8, -657931.0), doubleArrayOf(1.0, -984833.0))
            var before: DoubleArray? = null
            var after: DoubleArray? = null
            // The loop finds the first pair of neighboring stops that contains pos; for pos 0.5
            // that is the stops at 0.4 and 0.6.
            for (i in 1 until stops.size) {
                after = stops[i]
                before = stops[i - 1]
                if (before!![0] <= pos && after!![0] >= pos) break
                before = null
                after = null
            }
            if (before != null && after != null) {
                // Linear blend per channel: for pos 0.5 between 0.4 and 0.6, blend is 0.5, so each
                // channel is the average of the two stops. Color.rgb makes the result opaque.
                val blend = (pos - before[0]) / (after[0] - before[0])
                val fromC = before[1].toInt()
                val toC = after[1].toInt()
                backgroundColor = Color.rgb(
                    ((fromC shr 16 and 0xFF) * (1.0 - blend) + (toC shr 16 and 0xFF) * blend).toInt(),
                    ((fromC shr 8 and 0xFF) * (1.0 - blend) + (toC shr 8 and 0xFF) * blend).toInt(),
                    ((1.0 - blend) * (fromC and 0xFF) + blend * (toC and 0xFF)).toInt()
                )
            } else {
                // When no segment contains pos, the first stop's color is used.
                backgroundColor = stops[0][1].toInt()
            }
        } else if (backgroundColor == Int.MIN_VALUE || backgroundColor == Int.MAX_VALUE ||
            backgroundColor.toDouble().isInfinite() || backgroundColor.toDouble().isNaN()) {
            backgroundColor = -17351
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(backgroundColor, hsv)
        // Hue and saturation are kept, and brightness becomes the square root of level/100 clamped
        // to 0..1. Level 25 gives 0.5, level 0 gives black, and 100 or more gives full brightness.
        hsv[2] = Math.sqrt(Math.max(0.0f, Math.min(1.0f, level / 100.0f)).toDouble()).toFloat()

        // The alpha of the chosen color is kept in the final fill.
        val color = Color.HSVToColor(Color.alpha(backgroundColor), hsv)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        return bitmap
    }

    @JvmStatic
    fun k(tag: String?, message: String?) {
        // Same pattern as E at DEBUG level; m uses ERROR and v uses INFO.
        B()
        A(LogLevel.DEBUG, tag, message)
    }

    /**
     * Checks whether logging is enabled for the given tag at DEBUG level.
     *
     * @param tag The tag to identify the source of the log message.
     * @param message The message to be logged with debug level.
     */
    @JvmStatic
    fun l(tag: String, message: String) {
        Log.isLoggable(tag, Log.DEBUG)
    }

    @JvmStatic
    fun m(tag: String?, message: String?) {
        B()
        A(LogLevel.ERROR, tag, message)
    }

    /**
     * Logs an error message with the provided tag and exception stack trace.
     *
     * @param tag The tag to identify the source of the log message.
     * @param message The message to be logged.
     * @param throwable The throwable whose stack trace will be included in the log message.
     */
    @JvmStatic
    fun n(tag: String?, message: String?, throwable: Throwable?) {
        val text = TextHelper.newBuilderTwo(message, "\n").append(Log.getStackTraceString(throwable)).toString()
        B()
        A(LogLevel.ERROR, tag, text)
    }

    @JvmStatic
    fun o(throwable: Exception, message: String) {
        val tag = "ServiceConnection"
        val level = 6 // ERROR level
        Log.isLoggable(tag, level)
    }

    @JvmStatic
    fun p(message: String) {
        val tag = "ServiceConnection"
        val level = 6 // ERROR level
        Log.isLoggable(tag, level)
    }

    @JvmStatic
    fun q() {
        val stackTrace = Throwable().stackTrace
        val callerTrace = stackTrace[1]
        val fileName = callerTrace.fileName
        val lineNumber = callerTrace.lineNumber
        val methodName = callerTrace.methodName
    }

    @JvmStatic
    fun r() {
        val stackTrace = Throwable().stackTrace
        val callerTrace = stackTrace[1]
        val fileName = callerTrace.fileName
        val lineNumber = callerTrace.lineNumber
    }

    @JvmStatic
    fun s(context: Context, resourceId: Int): String {
        return try {
            // A resourceId of -1 gives "UNKNOWN". An id the resources cannot resolve gives a
            // string built from the id and "?".
            if (resourceId != -1) {
                context.resources.getResourceEntryName(resourceId)
            } else {
                "UNKNOWN"
            }
        } catch (error: Exception) {
            TextHelper.concatIntString(resourceId, "?")
        }
    }

    @JvmStatic
    fun t(view: View): String {
        return try {
            // A view without an id, or with an id not found in the resources, makes the lookup
            // throw, and "UNKNOWN" is returned.
            view.context.resources.getResourceEntryName(view.id)
        } catch (error: Exception) {
            "UNKNOWN"
        }
    }

    @JvmStatic
    fun u(context: Context): File? {
        val cacheDir = context.cacheDir ?: return null
        // File names combine the process id, the thread id and a counter from 0 to 99, for example
        // ".font1234-1240-0".
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
        for (i in 0 until 100) {
            val file = File(cacheDir, prefix + i)
            try {
                // createNewFile returns true only when it created the file, so two callers never
                // receive the same file. A name that already exists, or one that throws
                // IOException, moves on to the next suffix, and null comes back once all 100 fail.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                /* continue */
            }
        }
        return null
    }

    @JvmStatic
    fun v(tag: String?, message: String?) {
        B()
        A(LogLevel.INFO, tag, message)
    }

    @JvmStatic
    fun w(context: Context, packageName: String?, destinationPath: String?) {
        val filePath = if (TextUtils.isEmpty(destinationPath)) {
            // An empty destinationPath takes the path from the downloader instance for
            // packageName.
            ApkDownloader.getInstance(context, packageName).filePath as String
        } else {
            destinationPath!!
        }
        val apkFile = File(filePath)
        // If the APK file does not exist, nothing happens.
        if (apkFile.exists()) {
            // The authority must match a FileProvider declared for this app; otherwise
            // getUriForFile throws IllegalArgumentException.
            val authority = context.packageName + ".fileProvider"
            val intent = Intent().apply {
                // NEW_TASK is needed because the context may not be an Activity, and the read
                // grant lets the installer open the content URI.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setAction(Intent.ACTION_INSTALL_PACKAGE)
                setDataAndType(
                    FileProvider.getUriForFile(context, authority, apkFile),
                    "application/vnd.android.package-archive"
                )
            }
            // The install starts only if some activity can handle the intent, which avoids
            // ActivityNotFoundException; otherwise the call does nothing.
            if (context.packageManager.queryIntentActivities(intent, 0).size > 0) {
                context.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun x(message: String?) {
        // Goes through v, so the module check and the sink apply at INFO level under the "recalls"
        // tag.
        v("recalls", message)
    }

    @JvmStatic
    fun y(error: Throwable) {
        val stringWriter = StringWriter()
        // printStackTrace includes the whole cause chain, and the writer flushes automatically.
        error.printStackTrace(PrintWriter(stringWriter, true))
        val stackTrace = stringWriter.toString()
        B()
        A(LogLevel.ERROR, "recalls", stackTrace)
    }

    @JvmStatic
    fun z(context: Context, uri: Uri): MappedByteBuffer? {
        try {
            // A null descriptor from the resolver gives null, and so does any IOException, such as
            // a missing file. Other exceptions, for example a SecurityException, propagate.
            val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r", null)
            if (fileDescriptor == null) {
                return null
            }
            fileDescriptor.use {
                FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                    val fileChannel = inputStream.channel
                    // The whole file is mapped read-only. The mapping stays valid after use closes
                    // the stream, the channel and the descriptor.
                    return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size())
                }
            }
        } catch (ignored: IOException) {
            return null
        }
    }
}
