/*
 * A single adapter class implements many callback, codec, logging and loader interfaces, and an
 * integer kind picks the behaviour of toString and bytesToString. Most methods are small and
 * stateless: they return fixed values, forward to Logger2 or SystemClock, or wrap the Android
 * Base64 utility. Other methods copy animated-image bytes to a file, build fetchers and database
 * helpers from what they are given, or shorten long stack traces. The companion object reads
 * stored ETag and Last-Modified values into conditional request headers and turns a string into an
 * okio source. downloadAsync sends an asynchronous OkHttp GET.
 */
package app.network

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import app.cache.DiskCacheStore
import app.codec.ByteDecoder
import app.codec.ByteEncoder
import app.config.HelperConfig
import app.database.OpenHelper
import app.database.OpenHelperCallback
import app.database.OpenHelperFactory
import app.diagnostics.StackTraceTrimmer
import app.dispatch.TaggedHolder
import app.encoding.CacheKey
import app.encoding.EncodeOptions
import app.encoding.ResultEncoder
import app.gif.AnimatedImage
import app.gif.FrameLoader
import app.imaging.CameraHelper
import app.io.ByteBuffers
import app.loading.DelegatingFetcher
import app.loading.Fetcher
import app.loading.Provider2
import app.loading.RemoteUrl
import app.loading.Request
import app.logging.Logger2
import navigation.ActivityNavigator
import app.progress.ProgressListener
import app.reporting.LogSink
import app.storage.DatabaseOpenHelper
import app.strings.BuilderFactory
import app.tasks.ResultTask
import app.tasks.TaskContinuation
import app.text.MessageJoiner
import app.time.Clock
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.huawei.wisesecurity.kfs.exception.CodecException
import okhttp3.OkHttpClient
import okio.Buffer
import okio.w_2
import org.bouncycastle.jcajce.provider.asymmetric.x509.b_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class ResourceAdapter(@JvmField val kind: Int) :
    Clock, LogSink,
    b_2, StackTraceTrimmer, DiskCacheStore, ByteEncoder, ByteDecoder, Provider2, ProgressListener, TaskContinuation,
    OpenHelperFactory, ResultEncoder {

    /**
     * In Glide, SOURCE means the original source data is written to the disk cache rather than the
     * transformed resource.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * Returns null for every key, so callers always see a cache miss.
     */
    override fun getCachedFile(key: CacheKey): File? {
        return null
    }

    /**
     * No-op, like onStart, onEvent and onProgress.
     */
    override fun onStop() {
    }

    override fun toString(): String {
        return when (kind) {
            19 -> "FetchBean [status=" + null + ", agency=" + null + "]"
            else -> super.toString()
        }
    }

    override fun e(tag: String, msg: String) {
        Logger2.error(tag, msg)
    }

    override fun encodeGif(obj: Any, file: File, options: EncodeOptions): Boolean {
        // The casts expect a Resource whose value is an AnimatedImage backed by a FrameLoader.
        val data = (obj as Resource<*>).get() as AnimatedImage
        try {
            // asReadOnlyBuffer gives an independent position, so writing the file does not move
            // the decoder's own buffer.
            ByteBuffers.writeToFile((data.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(), file)
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // Only an IOException gives false, and it is logged only when WARN is loggable for the
            // GifEncoder tag.
            return false
        }
        return true
    }

    override fun buildLoader(multiFactory: Request): Fetcher {
        // Asks the request for a RemoteUrl-to-InputStream loader and wraps it with the flag 1.
        return DelegatingFetcher(
            multiFactory.create(
                RemoteUrl::class.java,
                InputStream::class.java
            ),1
        )
    }

    @Throws(ApiException::class)
    override fun then(task: ResultTask): Any? {
        // A false result throws status code 13 with the given message. A true result returns null.
        if (!(task.getResult() as Boolean)) throw ApiException(Status(13, "listener already unregistered"))
        return null
    }
    @Throws(CodecException::class)
    override fun base64Decode(input : String) : ByteArray{
        try{
            // DEFAULT accepts padded input with line breaks. Malformed input throws and is
            // rethrown below as a CodecException.
            return Base64.decode(input,Base64.DEFAULT)
        }catch (e:Exception){
            throw CodecException(MessageJoiner.join(e, BuilderFactory.create("Base64 decode fail : ")))
        }
    }

    // Kind 12 encodes as unwrapped Base64, every other kind as UTF-8 text.
    override fun bytesToString(bytes: ByteArray): String {
        // For the bytes 0x68 0x69, kind 12 gives "aGk=" and any other kind gives "hi".
        return when (kind) {

            12 ->
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            else ->  String(bytes, StandardCharsets.UTF_8)
        }
    }

    override fun onStart() {
    }


    // Keeps the first and the last 512 frames of an overlong stack trace.
    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val maxStackTraceLength = 1024
        // Arrays of 1024 or fewer are returned as the same instance.
        if (stackTrace.size <= maxStackTraceLength) return stackTrace
        val trimmedStackTrace = arrayOfNulls<StackTraceElement>(maxStackTraceLength)
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, maxStackTraceLength / 2)
        // For 1500 frames, indices 988 to 1499 fill slots 512 to 1023 after the first 512 copied
        // above.
        System.arraycopy(
            stackTrace,
            stackTrace.size - (maxStackTraceLength / 2),
            trimmedStackTrace,
            512,
            maxStackTraceLength / 2
        )
        return trimmedStackTrace
    }

    override fun onEvent(key: CacheKey, helper: CameraHelper) {
    }

    override fun newFetcher(config: HelperConfig): OpenHelper {
        // Each config field is cast unchecked. A null context or callback throws before the helper
        // is built.
        return DatabaseOpenHelper(config.context as Context, config.name as String?, config.callback as OpenHelperCallback, config.useNoBackupDirectory)
    }

    override fun w(tag: String, msg: String) {
        Logger2.warn(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Logger2.info(tag, msg)
    }

    override fun d(tag: String, msg: String) {

        Logger2.debug()
    }

    override fun onProgress(i: Float) {
    }

    override fun elapsedRealtime(): Long {
        // Monotonic milliseconds since boot, including deep sleep, so wall-clock changes do not
        // affect it.
        return SystemClock.elapsedRealtime()
    }

    companion object {

        @JvmStatic
        fun getCacheHeaders(context: Context): HashMap<String, String?> {
            val hashMap: HashMap<String, String?> = HashMap()
            // A missing preference reads as "", so both headers are always present, possibly with
            // empty values.
            val eTag = ActivityNavigator.getPreferences(context).getString("ETag_ucscomponent", "")
            val lastModified = ActivityNavigator.getPreferences(context).getString("Last-Modified_ucscomponent", "")
            hashMap["If-None-Match"] = eTag
            hashMap["If-Modified-Since"] = lastModified
            return hashMap
        }
        @JvmStatic
        fun stringToSource(string: String): w_2 {
            // The string is held in memory as UTF-8 before being wrapped.
            val buffer: Buffer = Buffer()
            buffer.writeUtf8(string)
            return okio.internal.e.d(buffer, false)
        }

    }
    /**
     * Builds a bodiless GET for path. OkHttp runs it off the calling thread and reports to a
     * TaggedHolder built from this adapter, the context and the path.
     */
    fun downloadAsync(context:Context,path:String){
        val ceeo_client = OkHttpClient()
        val builder = okhttp3.Request.Builder()
        builder.method("GET", null)
        builder.url(path)
        ceeo_client.newCall(
            builder.build()
        ).enqueue(TaggedHolder(this,context, path))
    }
}
