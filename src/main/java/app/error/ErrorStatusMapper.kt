/*
 * Turns an ErrorStatus from the health platform client into an exception the caller can throw.
 * toException looks up the status's errorCode in exceptionClasses and builds a new exception of
 * the mapped type, carrying the status's errorMessage.
 */
package app.error

import android.os.RemoteException
import androidx.health.platform.client.error.ErrorStatus
import java.io.IOException
import kotlin.reflect.KClass

object ErrorStatusMapper {
    // Error code reported by the platform -> exception type handed to callers.
    @JvmField
    val exceptionClasses: Map<Int, KClass<out Exception>> =
        mapOf(
            1 to
                java.lang.UnsupportedOperationException::class,
            2 to
                java.lang.UnsupportedOperationException::class,
            3 to
                java.lang.UnsupportedOperationException::class,
            4 to SecurityException::class,
            10000 to SecurityException::class,
            10001 to SecurityException::class,
            10002 to IllegalArgumentException::class,
            10003 to SecurityException::class,
            10004 to SecurityException::class,
            10005 to RemoteException::class,
            10006 to IOException::class,
            10007 to RemoteException::class,
            10008 to RemoteException::class,
            10010 to RemoteException::class
        )

    /**
     * Always returns a new exception without throwing it; throwing is left to the caller.
     */
    @JvmStatic
    fun toException(status: ErrorStatus): Exception {
        // A code absent from the map, such as 5 or 10009, yields null here.
        val exception = exceptionClasses[status.errorCode]
        // The branches compare KClass values for equality, so only the exact listed classes match;
        // for example, 10006 gives IOException and 10002 gives IllegalArgumentException.
        when (exception) {
            SecurityException::class -> {
                return SecurityException(status.errorMessage)
            }
            RemoteException::class -> {
                return RemoteException(status.errorMessage)
            }
            java.lang.IllegalArgumentException::class -> {
                return java.lang.IllegalArgumentException(status.errorMessage)
            }
            IOException::class -> {
                return IOException(status.errorMessage)
            }
            else -> {
                // Codes 1 to 3, codes missing from the map and a null lookup all end here as
                // UnsupportedOperationException, with status.errorMessage as the message.
                return UnsupportedOperationException(status.errorMessage)
            }
        }
    }
}
