/*
 * Holds stateless helpers for big-endian byte conversion and bounded array copying. It also has
 * callbacks that dispatch on the Success, Fail and Error cases of SingleResult and DoubleResult, a
 * Firebase event logger and URL encoding. The extension handlers only forward to the two-argument
 * versions. The one shared state is the cached class loader. getDynamiteClassLoader fills it
 * through getLoaderThreadClassLoader, which gets a named thread from createLoaderThread and reads
 * that thread's context loader. All three lock on this object.
 */
package app.util3

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
object AppUtils {

    /**
     * Reads the first length bytes as an unsigned big-endian number, masking each byte to 0..255
     * before shifting it in. For example, {0x01, 0x02} with length 2 gives 258. Past eight bytes
     * the earliest bytes are shifted out, and a length above the array size throws an index
     * exception.
     */
    fun bytesToLong(length: Int, bytes: ByteArray?): Long {
        if (bytes == null) throw NullPointerException("in == null")
        var long: Long = 0L
        for (i in 0..<length) long = long shl 8 or (
                bytes[i].toLong() and 0xFF)
        return long
    }

    /**
     * Returns a new array with the same bytes, so later writes to one array do not show in the
     * other.
     */
    fun copyBytes(bytes: ByteArray?): ByteArray {
        if (bytes == null) throw NullPointerException("in == null")
        val copy = ByteArray(bytes.size)
        System.arraycopy(bytes, 0, copy, 0, bytes.size)
        return copy
    }

    /**
     * The outer array and each inner array are copied. Null entries are checked for first, so
     * nothing is copied if any entry is null.
     */
    fun deepCopyBytes(arr: Array<ByteArray?>?): Array<ByteArray?> {
        if (arr == null || arr.contains(null)) throw NullPointerException("in has null pointers")
        val result = arrayOfNulls<ByteArray>(arr.size)
        for (i in arr.indices) {
            result[i] = arr[i]!!.copyOf()
        }
        return result
    }

    /**
     * Both bounds are checked before any byte is written, so a rejected call leaves dest
     * unchanged. A three-byte src at offset 2 fits a five-byte dest but fails on a four-byte one.
     */
    fun writeBytesAt(offset: Int, dest: ByteArray, src: ByteArray?) {
        if (src == null) throw NullPointerException("src == null")
        require(offset >= 0) { "offset hast to be >= 0" }
        require(src.size + offset <= dest.size) { "src length + offset must not be greater than size of destination" }
        for (i in src.indices) dest[offset + i] = src[i]
    }

    /**
     * Reads exactly one object. It fails with IOException if bytes remain after that object or if
     * the object is not an instance of type.
     */
    fun deserialize(data: ByteArray?, type: Class<*>?): Any {
        val byteArrayInputStream = ByteArrayInputStream(data)
        val stream = ObjectInputStream(
            byteArrayInputStream
        )
        val obj = stream.readObject()
        if (stream.available() != 0) throw IOException("unexpected data found at end of ObjectInputStream")
        if (type!!.isInstance(obj)) return obj
        throw IOException("unexpected class found in ObjectInputStream")
    }

    /**
     * startIndex 1 and length 2 on {10, 20, 30} give {20, 30}; a length of zero gives an empty
     * array.
     */
    fun copyOfRange(startIndex: Int, length: Int, src: ByteArray?): ByteArray {
        if (src == null) throw NullPointerException("src == null")
        require(startIndex >= 0) { "offset hast to be >= 0" }
        require(length >= 0) { "length hast to be >= 0" }
        require(startIndex + length <= src.size) { "offset + length must not be greater then size of source array" }
        val dst = ByteArray(length)
        for (i in 0..<length) {
            dst[i] = src[startIndex + i]
        }
        return dst
    }

    /**
     * True when index is below 2 to the power log2. With log2 3, indices 0 to 7 pass and 8 fails.
     * A negative index throws IllegalStateException instead of returning false.
     */
    fun fitsInBits(log2: Int, index: Long): Boolean {
        check(index >= 0) { "index must not be negative" }
        return index < (1L shl log2)
    }

    /**
     * Acts only on SingleResult.Error. Socket, unknown-host, connect and timeout exceptions show
     * the network-unreachable toast. Any other exception shows its own message when that message
     * is non-null. In both cases the optional block then gets the exception.
     */
    fun <T> handleSingleError(singleResult: SingleResult<T>, block: ((Throwable) -> Unit)?) {
        if (singleResult is SingleResult.Error) {
            if (singleResult.exception is SocketException || singleResult.exception is UnknownHostException || singleResult.exception is ConnectException || singleResult.exception is TimeoutException || singleResult.exception is SocketTimeoutException) {
                val applicationContext = ExpressApplication.instance!!.applicationContext
                CommonHelper.showFormattedToast(
                    applicationContext,
                    R.string.network_is_unreachable, arrayOf<Any>(1),
                    applicationContext, Toast.LENGTH_LONG
                )
            } else if (singleResult.exception.message != null) {
                CommonHelper.showToast(ExpressApplication.instance, singleResult.exception.message!!, Toast.LENGTH_LONG)
            }
            if (block != null) block(singleResult.exception)
        }
    }

    /**
     * Runs only for a Fail that was not intercepted; the failure data may be null.
     */
    fun <T : Any, F : Any> handleDoubleFailure(
        doubleResult: DoubleResult<T, F>,
        block: (Int, String?, F?) -> Unit
    ) {
        if (doubleResult is DoubleResult.Fail && !doubleResult.intercepted) block(
            doubleResult.code,
            doubleResult.message,
            doubleResult.data
        )
    }

    fun <T> handleSingleFailure(singleResult: SingleResult<T>, block: (Int, String?) -> Unit) {
        if (singleResult is SingleResult.Fail && !singleResult.intercepted) block(
            singleResult.code,
            singleResult.message
        )
    }

    fun <T : Any, F : Any> handleDoubleSuccess(
        doubleResult: DoubleResult<T, F>,
        block: (Int, String?, T) -> Unit
    ) {
        if (doubleResult is DoubleResult.Success) block(
            doubleResult.code,
            doubleResult.message,
            doubleResult.data
        )
    }

    fun <T> handleSingleSuccess(singleResult: SingleResult<T>, block: ((Int, String?, T) -> Unit)?) {
        if (singleResult is SingleResult.Success && block != null) {
            block(singleResult.code, singleResult.message, singleResult.data)
        }
    }

    // The same handlers called on the result: result.handleSingleSuccess { code, message, data -> }
    @JvmName("handleSingleSuccessOf")
    fun <T> SingleResult<T>.handleSingleSuccess(block: ((Int, String?, T) -> Unit)?) = handleSingleSuccess(this, block)

    /**
     * Each extension needs its own JVM name, because it would otherwise compile to the same static
     * signature as the handler it forwards to.
     */
    @JvmName("handleSingleFailureOf")
    fun <T> SingleResult<T>.handleSingleFailure(block: (Int, String?) -> Unit) = handleSingleFailure(this, block)

    @JvmName("handleSingleErrorOf")
    fun <T> SingleResult<T>.handleSingleError(block: ((Throwable) -> Unit)?) = handleSingleError(this, block)

    @JvmName("handleDoubleSuccessOf")
    fun <T : Any, F : Any> DoubleResult<T, F>.handleDoubleSuccess(block: (Int, String?, T) -> Unit) = handleDoubleSuccess(this, block)

    @JvmName("handleDoubleFailureOf")
    fun <T : Any, F : Any> DoubleResult<T, F>.handleDoubleFailure(block: (Int, String?, F?) -> Unit) = handleDoubleFailure(this, block)

    /**
     * Logs a Firebase event named event, with item id "id-" plus code, item name code and a fixed
     * content type. Exceptions, including a null event or a missing application instance, are
     * caught and printed, so they do not reach the caller.
     */
    fun logContentSelect(event: String?, code: String?) {
        try {
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                String.format("id-%s", code)
            )
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, code)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ContentType")
            // Only log when Google Play services report as available
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    ExpressApplication.instance!!,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                ) == ConnectionResult.SUCCESS) {
                FirebaseAnalytics.getInstance(ExpressApplication.instance!!).logEvent(event!!, bundle)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Works as the inverse of bytesToLong, filling the array from its last byte back and taking
     * the low eight bits each time. For example, out 2 with input 258 gives {0x01, 0x02}. With out
     * below 8 the high bytes are dropped; above 8 the unsigned shift leaves leading zeros.
     */
    fun longToBytes(out: Int, input: Long): ByteArray {
        var `val` = input
        val res = ByteArray(out)

        for (i in out - 1 downTo 0) {
            res[i] = `val`.toByte()
            `val` = `val` ushr 8
        }

        return res
    }

    /**
     * Null gives an empty string. The URLEncoder output is adjusted so spaces become %20,
     * asterisks become %2A, and tildes and slashes stay literal. For example, "a b/c~" becomes
     * "a%20b/c~". A literal plus is already %2B by then, so only spaces change.
     */
    fun urlEncode(str: String?): String {
        return str?.let {
            try {
                URLEncoder.encode(str!!, "utf-8")
                    .replace("+", "%20")
                    .replace("*", "%2A")
                    .replace("%7E", "~")
                    .replace("%2F", "/")
            } catch (e: Exception) {
                throw IllegalArgumentException("failed to encode url!", e)
            }
        } ?: ""
    }

    /**
     * A null result is not kept, so the lookup runs again on the next call.
     */
    @JvmField
    @Volatile
    var dynamiteClassLoader: ClassLoader? = null

    @JvmField
    @Volatile
    var loaderThread: Thread? = null

    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        if (dynamiteClassLoader == null) {
            dynamiteClassLoader = getLoaderThreadClassLoader()
        }
        return dynamiteClassLoader
    }

    /**
     * Reads the loader while holding the thread's monitor. Returns null if no thread could be
     * found or created, or if the read throws SecurityException.
     */
    @Synchronized
    fun getLoaderThreadClassLoader(): ClassLoader? {
        var loader: ClassLoader? = null
        if (loaderThread == null) {
            loaderThread = createLoaderThread()
            if (loaderThread == null) {
                return null
            }
        }
        val thread = loaderThread!!
        synchronized(thread) {
            try {
                loader = thread.getContextClassLoader()
            } catch (e: SecurityException) {
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
            }
        }
        return loader
    }

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, starting one if none exists.
    @Synchronized
    fun createLoaderThread(): Thread? {
        val parent = Looper.getMainLooper().getThread().getThreadGroup()
        if (parent == null) {
            return null
        }
        var thread: Thread? = null
        // Searching and creating happen while holding the Void class lock. This stops two callers
        // from each creating a group or a thread at the same time.
        synchronized(Void::class.java) {
            try {
                // enumerate also lists nested groups, so the first group named dynamiteLoader at
                // any depth is used.
                val threadGroups = arrayOfNulls<ThreadGroup>(parent.activeGroupCount())
                parent.enumerate(threadGroups)
                var threadGroup: ThreadGroup? = null
                var i = 0
                while (true) {
                    if (i >= threadGroups.size) {
                        break
                    }
                    val tempThreadGroup = threadGroups[i]
                    if ("dynamiteLoader" == tempThreadGroup!!.getName()) {
                        threadGroup = tempThreadGroup
                        break
                    }
                    i++
                }
                if (threadGroup == null) {
                    threadGroup = ThreadGroup(parent, "dynamiteLoader")
                }
                val threads = arrayOfNulls<Thread>(threadGroup.activeCount())
                threadGroup.enumerate(threads)
                for (i2 in threads.indices) {
                    val tempThread = threads[i2]
                    if ("GmsDynamite" == tempThread!!.getName()) {
                        thread = tempThread
                        break
                    }
                }
                if (thread == null) {
                    val newThread = Thread(threadGroup, "GmsDynamite")
                    thread = newThread
                    // The new thread starts with no context class loader; later reads get whatever
                    // the thread holds at that moment.
                    newThread.contextClassLoader = null
                    newThread.start()
                }
            } catch (e: SecurityException) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
            }
        }
        return thread
    }
}
