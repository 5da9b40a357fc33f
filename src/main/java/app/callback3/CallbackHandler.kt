package app.callback3

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavBackStackEntry
import app.net.request.ApiRequest
import app.cache.Sha256Hasher
import app.callback2.ActionCallback
import app.compat.AppUtil
import com.google.gson.Gson
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.spec.bean.ActionResult
import com.smarthome.test.AmbientSoundTestActivity
import com.smarthome.test.SpeakerTestActivity
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * One class implements many callback interfaces. Methods that switch on kind behave per kind; the
 * others ignore it.
 */
// Left out of the build: the supertypes PoolCallback, b_2, Logging, Breathing478Session,
// GifEncoderPlugin, LoaderCallback and ReceiverCallback and their members below are copies of
// library internals (Glide's lifecycle, decoder and encoder callbacks, navigation's back stack
// entry factory, customview) that need non-public members of those libraries.
class CallbackHandler(val kind: Int) : /* PoolCallback, b_2, */ ActionCallback, /* Logging, Breathing478Session, GifEncoderPlugin, */ ApiRequest<Boolean> /* , LoaderCallback, ReceiverCallback */ {

    constructor(activity: AppCompatActivity, kind: Int) : this(kind) {
    }

    companion object {
        @JvmField
        var instance: CallbackHandler? = null
        @JvmField
        var gson: Gson? = null

        /* Left out of the build (see the class header).
        // Builds a back stack entry with a freshly generated random id.
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: u0_2,
            bundle: Bundle?,
            hostLifecycleState: l_2,
            provider: d1?
        ): NavBackStackEntry {
            // A random UUID gives each entry its own id, so two entries for the same destination
            // stay distinct.
            val uuid =  UUID.randomUUID() .toString()
            return NavBackStackEntry(context, destination, bundle, hostLifecycleState, provider, uuid, null)
        }
        */

    }

    private fun ignoreError(error: Throwable) {
    }

    /* Left out of the build (see the class header).
    override fun onDetach(startable: Startable) {
    }

    override fun onAttach(startable: Startable) {
        // Attaching starts the startable at once; detaching does nothing.
        startable.onStart()
    }

    override fun onFailure(code: Int, serializable: Serializable) {
        // Only codes 6, 7 and 8 reach the cast, and for them serializable must be a Throwable or a
        // ClassCastException is thrown. Other codes return untouched.
        if (code != 6 && code != 7) {
            if (code != 8) {
                return
            }
        }
        val error = serializable as Throwable
        ignoreError(error)
    }

    override fun onBitmap(bitmap: Bitmap, callback: DecodeCallback) {
    }

    /**
     * Kind 1 collects into a list, kind 12 uses an Accumulator, and every other kind hashes with
     * SHA-256.
     */
    override fun createAccumulator(): Any? {
        when (this.kind) {
            1 -> {
                return ArrayList<Any>()
            }
            12 -> {
                return Accumulator()
            }
            else -> {
                try {
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    return Sha256Hasher(messageDigest)
                } catch (e: NoSuchAlgorithmException) {
                    // Every Java platform must provide SHA-256, so this is not expected in
                    // practice.
                    throw RuntimeException(e)
                }
            }
        }
    }

    override fun onReset() {
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, source: Any?) {
        // Kind 19 expects source to be a ByteBuffer; every other kind expects a
        // ParcelFileDescriptor. A mismatched source throws ClassCastException.
        when (this.kind) {
            19 -> {
                source as ByteBuffer
                retriever.setDataSource(FragmentDataLoader(source))
            }
            else -> {
                source as ParcelFileDescriptor
                retriever.setDataSource(source.fileDescriptor)
            }
        }
    }
    */

    override fun onActionResult(result: ActionResult) {
        when (this.kind) {
            8 -> {
                val code = result.code
                // Only code 0 counts as success; any other value takes the failure path.
                if (code != 0) {
                    val soundNames = AmbientSoundTestActivity.soundNames
                    val str = String.format("stopAmbientSound() code = %d", *arrayOf<Any>(code))
                    AmbientSoundTestActivity.showToast()
                    return
                }
                val soundNames = AmbientSoundTestActivity.soundNames
                t0_2.j(Toast.LENGTH_SHORT, "已停止播放")
            }
            else -> {
                // For every kind other than 8, success does nothing and failure only shows a
                // message.
                val code = result.code
                if (code != 0) {
                    val index = SpeakerTestActivity.startIndex
                    val str = String.format("stopDeviceRingtone() code = %d", *arrayOf<Any>(code))
                    t0_2.k(2131952408)
                    return
                }
                return
            }
        }
    }

    override fun onError(error: Throwable) {
        // Kinds other than 8, 9 and 21 ignore the error.
        when (this.kind) {
            8 -> {
                val soundNames = AmbientSoundTestActivity.soundNames
                AmbientSoundTestActivity.showToast()
            }
            9 -> {
                val index = SpeakerTestActivity.startIndex
                t0_2.k(2131952408)
            }
            21 -> {
                // For kind 21, both failure and response end in logout, each with its own message.
                t0_2.k(2131952183)
                AppUtil.logout()
            }
        }
    }

    override fun onResponse(response: Boolean?) {
        when (this.kind) {
            21 -> {
                // Response must be a Boolean. Its value is never checked, so true and false both
                // log out.
                response as Boolean
                t0_2.k(2131952184)
                AppUtil.logout()
                return
            }
            else -> return
        }
    }
}
