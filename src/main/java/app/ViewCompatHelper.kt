package app

import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
// import androidx.databinding.h_2 (left out of the build with bindData, see below)
// import androidx.transition.g0_2 (left out of the build, see below)
import app.logging.LogLevel
import app.sleep.TextHelper
import androidx.core.os.BundleCompat as SleepPostureData
// import com.bumptech.glide.f_2 (left out with getVectorDrawable, see below)
// import com.segment.analytics.kotlin.core.l_2 (left out with logDebug, see below)
import androidx.core.content.ContextCompat as ColorCompat
// import graphics.PathSegment (left out with the path parser, see below)
// import res.ChartOverlay, res.FontLoader, themes.AmbientSoundSession (left out with
// getVectorDrawable, see below)

// Left out of the build: the supertype g0_2 with its member a (the slide transition's vertical
// edge calculation), bindData (its parameter type h_2 is an unknown library class), logDebug
// (Segment's logger internals), the path parser (androidx.core's PathParser nodes, whose
// constructors are not public) and getVectorDrawable (appcompat's resource manager internals) are
// copies of library internals that need non-public members of those libraries.
abstract class ViewCompatHelper /* : g0_2 */ {
    /* Left out of the build (see the class header).
    override fun a(group: ViewGroup, view: View): Float {
        return view.translationY
    }

    abstract fun bindData(obj: Any?, view: Any?, i: Int, roomLog: h_2?)
    */

    companion object {
        @JvmField
        @Volatile
        var vectorCompatEnabled = true

        @JvmField
        @Volatile
        var lastUpdateMillis = 0L

        /**
         * Builds an artificial stack frame labelled with [name], located at the
         * top frame of [exception].
         */
        @JvmStatic
        fun createCoroutineFrame(exception: Exception, name: String): StackTraceElement {
            val element = exception.stackTrace[0]
            return StackTraceElement("_COROUTINE.$name", "_", element.fileName, element.lineNumber)
        }

        @JvmStatic
        fun getParcelableCompat(key: String, bundle: Bundle): Any? {
            // On API 34+ the lookup is typed. Below that, a value of another type gives null, not
            // a cast failure.
            if (Build.VERSION.SDK_INT >= 34) {
                return SleepPostureData.getParcelable(bundle, key, ActivityResult::class.java)
            }
            val clazz = ActivityResult::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        /* Left out of the build (see the class header).
        @JvmStatic
        fun logDebug(client: l_2, message: String) {
            val debug = LogLevel.DEBUG
            l_2.logMessage(message, debug)
        }
        */

        /**
         * Splits a comma-separated string into a list of trimmed strings.
         * Returns an empty list if the input is null or empty.
         */
        @JvmStatic
        fun splitCommaList(s: String?): List<String> {
            // Null or "" gives an empty list. Empty parts are kept, so "a, ,b" gives ["a", "",
            // "b"].
            if (s != null && s.length != 0) {
                val split = s.split(",")
                val destination = ArrayList<String>(if (split is Collection<*>) split.size else 10)
                for (part in split) {
                    destination.add(part.trim())
                }
                return destination
            }
            return emptyList()
        }

        /**
         * Returns the keys of the entries whose flags `b` and `c` are both unset
         * and for which [isArgumentMissing] returns true.
         */
        @JvmStatic
        fun findMissingArguments(
            map: Map<String, androidx.navigation.NavArgument?>,
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            // LinkedHashMap keeps the map's order, so the result lists keys in the same order as
            // the input.
            val destination = LinkedHashMap<String, androidx.navigation.NavArgument?>()
            for (entry in map.entries) {
                val value = entry.value
                val flag = value?.isNullable
                if (!flag!! && !value!!.isDefaultValuePresent) {
                    destination[entry.key] = entry.value
                }
            }
            val missing = ArrayList<String>()
            for (key in destination.keys) {
                if (isArgumentMissing(key)) {
                    missing.add(key)
                }
            }
            return missing
        }

        @JvmStatic
        fun resizeFloatArray(array: FloatArray, n: Int): FloatArray {
            if (n < 0) {
                throw IllegalArgumentException()
            }
            val length = array.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            // If n is smaller than the array, the copy is cut short. If n is larger, the extra
            // slots stay 0.0f.
            val min = Math.min(n, length)
            val floatArray = FloatArray(n)
            System.arraycopy(array, 0, floatArray, 0, min)
            return floatArray
        }

        /* Left out of the build (see the class header).
        /**
         * Parses an SVG path "d" attribute string into path segments, one per
         * command letter, each holding the numeric values that follow it.
         *
         * ```
         * parsePathData("M10 10 L20 20 Z")
         * // Result: [
         * //   PathSegment('M', [10.0, 10.0]),
         * //   PathSegment('L', [20.0, 20.0]),
         * //   PathSegment('Z', [])
         * // ]
         * ```
         *
         * Numbers may be negative, decimal or in scientific notation (e.g. 1e-3),
         * separated by spaces, commas, or a sign or second dot starting the next number.
         *
         * @param pathData The SVG path string to parse.
         * @return Array of [PathSegment] objects.
         * @throws RuntimeException if a numeric value cannot be parsed.
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<PathSegment> {
            val list = ArrayList<PathSegment>()
            var start = 0
            // Index 0 is taken to be the first command letter, so scanning starts at 1 and each
            // token runs from one letter up to, but not including, the next.
            var end = 1
            while (end < pathData.length) {
                // Advance to the next command letter; 'e'/'E' are exponent markers, not commands.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // Each product is zero or negative only when c lies between the two letters
                    // inclusive, so this tests for a letter in A..Z or a..z.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                val token = pathData.substring(start, end).trim()
                if (token.isNotEmpty()) {
                    val values: FloatArray
                    // 'z'/'Z' closes the path and takes no numbers.
                    if (token[0] != 'z' && token[0] != 'Z') {
                        values = try {
                            // Every number takes at least one char, so the token length bounds the
                            // count. The unused tail is cut off below.
                            val buffer = FloatArray(token.length)
                            val length = token.length
                            var count = 0
                            // Skips the command letter at token[0].
                            var pos = 1
                            while (pos < length) {
                                var afterExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                // the separator already belongs to the next number
                                var startsNext = false
                                var cursor = pos
                                while (cursor < token.length) {
                                    when (token[cursor]) {
                                        ' ' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        'E', 'e' -> afterExponent = true
                                        ',' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A '-' at the start of a number is its sign, and one
                                            // right after 'e' is the exponent's sign. Anywhere
                                            // else it ends the number and opens the next, so
                                            // "10-5" gives 10 and -5.
                                            if (cursor != pos && !afterExponent) {
                                                endOfNumber = true
                                                startsNext = true
                                            }
                                            afterExponent = false
                                        }
                                        '.' -> {
                                            // A second dot opens a new number, so "0.5.5" gives
                                            // 0.5 and .5.
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                endOfNumber = true
                                                startsNext = true
                                            }
                                            afterExponent = false
                                        }
                                        else -> afterExponent = false
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    cursor++
                                }
                                // Two separators in a row give an empty run, which is dropped
                                // instead of parsed.
                                if (pos < cursor) {
                                    buffer[count] = token.substring(pos, cursor).toFloat()
                                    count++
                                }
                                // When the break char opens the next number, it is not skipped. A
                                // space or comma is skipped.
                                pos = if (startsNext) cursor else cursor + 1
                            }
                            resizeFloatArray(buffer, count)
                        } catch (ex: NumberFormatException) {
                            throw RuntimeException(TextHelper.concatThree("error in parsing \"", token, "\""), ex)
                        }
                    } else {
                        values = FloatArray(0)
                    }
                    list.add(PathSegment(token[0], values))
                }
                start = end
                // The next scan starts past the letter just found, which begins the next token.
                end++
            }
            // A lone letter at the very end, such as the final 'Z' in "L20 20 Z", is left out by
            // the loop and added here. For "" nothing is added, and "Z" alone gives one segment.
            if (end - start == 1 && start < pathData.length) {
                list.add(PathSegment(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        /**
         * Creates a [Path] object from an SVG path data string.
         *
         * ```
         * val path = createPath("M10,20 L100,200 Z")
         * ```
         *
         * @param pathData The SVG path string (e.g., "M10,20 L100,200 Z")
         * @return A [Path] representing the same shape as [pathData]
         */
        @JvmStatic
        fun createPath(pathData: String): Path {
            val path = Path()
            // Parse errors thrown here carry their own message naming the bad token. Only failures
            // inside toPath are wrapped with the whole string.
            val segments = parsePathData(pathData)
            try {
                PathSegment.toPath(segments, path)
                return path
            } catch (ex: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", ex)
            }
        }

        /**
         * Returns a deep copy of the given segments.
         */
        @JvmStatic
        fun copyPathNodes(array: Array<PathSegment>): Array<PathSegment> {
            return Array(array.size) { index -> PathSegment(array[index]) }
        }

        */

        /* Left out of the build (see the class header).
        @JvmStatic
        fun getVectorDrawable(
            context: Context,
            targetContext: Context,
            id: Int,
            theme: Resources.Theme?
        ): Drawable? {
            try {
                if (vectorCompatEnabled) {
                    val themedContext: Context
                    if (theme != null) {
                        // The wrapper makes the drawable inflate with the given theme, not the
                        // target context's own theme.
                        val wrapper = AmbientSoundSession(targetContext)
                        themedContext = wrapper
                        wrapper.themeOverride = theme
                    } else {
                        themedContext = targetContext
                    }
                    return f_2.e(themedContext, id)
                }
            } catch (ex: NoClassDefFoundError) {
                // The flag is static and volatile, so once the class is missing every later call
                // goes straight to the resources lookup.
                vectorCompatEnabled = false
            } catch (ex: IllegalStateException) {
                // For this app's own package the error is rethrown. For another package the plain
                // drawable lookup on the target context is used.
                if (context.packageName == targetContext.packageName) {
                    throw ex
                }
                return ColorCompat.getDrawable(targetContext, id)
            } catch (ex: Resources.NotFoundException) {
                // fall back to the resources-based lookup below
            }
            // With no theme given, the target context's theme is used.
            val resolvedTheme = theme ?: targetContext.theme
            val resources = targetContext.resources
            val cache = FontLoader.threadCache
            return ChartOverlay.getDrawable(resources, id, resolvedTheme)
        }
        */
    }
}
