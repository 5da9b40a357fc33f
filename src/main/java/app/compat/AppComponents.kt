package app.compat

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log

import androidx.fragment.app.FragmentManager

import app.cache.DiskCache
import app.callback2.ActionCallback
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import app.logging.Logger2
import app.options.EncoderProvider
import app.options.Key
import app.options.Options
import app.options.Updater

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.gson.Gson
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.spec.bean.ActionResult
import com.smarthome.test.SpeakerTestActivity

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest

/**
 * One class implements many small callback, cache and loader interfaces. variant is 28, 9 or 0,
 * depending on the constructor used or getInstance.
 */
// Left out of the build: the supertypes c_2, DecodeCallback, DiskCache, Logging, FetcherFactory,
// GifEncoderPlugin, LoggerFactory, EncoderProvider and DataRewinder, and their members below, are
// copies of library internals (Glide's bitmap pool, disk cache, GIF encoder, model loader and video
// decoder initializer, the slf4j logger factory, customview) that need non-public members of those
// libraries.
class AppComponents(val variant: Int) : /* androidx.customview.widget.c_2, */ Updater,
    ActionCallback, /* DecodeCallback, DiskCache,
    Logging, */ Logger2 /* , FetcherFactory,
    GifEncoderPlugin, LoggerFactory, EncoderProvider, DataRewinder */ {

    /* Left out of the build (see the class header).
    constructor(host: ActivityHost, fragmentManager: FragmentManager) : this(28)
    */

    constructor(activity: SpeakerTestActivity) : this(9)

    private fun ignore(value: Any?) {}

    /* Left out of the build (see the class header).
    override fun put(key: Key, writer: CacheWriter) {}
    */

    /* Left out of the build (see the class header).
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }
    */

    /* Left out of the build (see the class header).
    override fun onEvent(code: Int, payload: Serializable?) {}
    */

    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {}

    /* Left out of the build (see the class header).
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Nothing is pooled; every request allocates a new bitmap.
        return Bitmap.createBitmap(width, height, config)
    }
    */

    /* Left out of the build (see the class header).
    override fun put(bitmap: Bitmap) {
        // Bitmaps handed back are recycled at once, so callers must not use them after put.
        bitmap.recycle()
    }
    */

    /* Left out of the build (see the class header).
    // Writes the raw GIF data of the drawable to the file.
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val drawable = (data as Resource<*>).get() as GifDrawable
        return try {
            // asReadOnlyBuffer shares the bytes but keeps its own position, so the decoder's
            // buffer position does not move. An IOException gives false.
            BufferState.toFile((drawable.a.b as GifState).decoder.rawData.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            false
        }
    }
    */

    /* Left out of the build (see the class header).
    override fun build(factory: LoaderFactory): DataFetcher {
        return StreamFetcher(factory.build(StreamModel::class.java, InputStream::class.java), 1)
    }
    */

    /* Left out of the build (see the class header).
    override fun getLogger(name: String): Logger {
        return org.slf4j.helpers.d_2.NOP_LOGGER
    }
    */

    /* Left out of the build (see the class header).
    override fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        val descriptor = data as AssetFileDescriptor
        // Start offset and length limit reading to the asset's slice of the file. data must be an
        // AssetFileDescriptor, or the cast throws.
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }
    */

    /* Left out of the build (see the class header).
    override fun get(key: Key): File? {
        // Every disk cache lookup misses.
        return null
    }
    */

    override fun log(log: LogMessage) {
        val text = "[Segment " + log.kind + " " + log.message
        println(text)
    }

    /* Left out of the build (see the class header).
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    */

    override fun onActionResult(result: ActionResult) {
        val code = result.code
        // Zero means success. A nonzero code and onError both end in the same t0_2.k call.
        if (code != 0) {
            String.format("playDeviceRingtone() code = %d", code)
            t0_2.k(2131952408)
        }
    }

    /* Left out of the build (see the class header).
    override fun trimMemory(level: Int) {}
    */

    override fun onError(e: Throwable) {
        t0_2.k(2131952408)
    }

    /* Left out of the build (see the class header).
    override fun clearMemory() {}
    */

    companion object {
        @JvmField
        var gson: Gson? = null

        @Volatile
        @JvmField
        var instance: AppComponents? = null

        @JvmStatic
        fun getInstance(): AppComponents {
            // Double-checked creation. gson is created together with the first instance, before
            // instance is assigned.
            if (instance == null) {
                synchronized(AppComponents::class.java) {
                    if (instance == null) {
                        val created = AppComponents(0)
                        gson = Gson()
                        instance = created
                    }
                }
            }
            return instance!!
        }
    }
}
