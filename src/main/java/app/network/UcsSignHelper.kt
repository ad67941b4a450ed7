/*
 * Implements network, routing, clock, codec and key-store hooks for a signing credential flow,
 * plus standalone helpers for tab indicators, HTTP headers, paths and stack traces. Key operations
 * go through the static keyStore, which initKeyStore creates or replaces. getCertificateChain and
 * ensureRootKey dereference keyStore with !!, so initKeyStore must run first. get and post turn a
 * NetworkRequest into an OkHttp Request and pass it to executeRequest, which runs it on a new
 * client and copies status, headers and body into a NetworkResponse. The kind field only affects
 * toString.
 */
package app.network

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import animation.Interpolation
import appcontext.ContextHolder
import clock.ClockSource
import codec.ConfigInitializer
import codec.HexCodec
import com.velmebex.express.ui.MaterialOrderActivity
import com.velmebex.express.ui.MaterialRecordHomeFragment
import com.velmebex.express.ui.MaterialHomeFragment
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider
import com.huawei.wisesecurity.kfs.crypto.key.KfsKeyPurpose
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse
import digest.DigestContainer
import grs.GrsUrlResolver
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import keygen.KeyGenSpec
import keystore.SigningKeyStore
import kotlin.text.t_2
import logging.UcsLog
import me.yokeyword.fragmentation.SupportActivity
import navigation.ActivityLauncher
import okhttp3.a0_2
import okhttp3.OkHttpClient
import okhttp3.e0_2
import okhttp3.Request
import okhttp3.h0_2
import okhttp3.l0_2
import okhttp3.n0_2
import okhttp3.p0_2
import okhttp3.v_2
import okio.ByteString
import okio.w_2
import org.bouncycastle.jcajce.provider.asymmetric.x509.b_2
import rx.functions.i_2
import app.map.remote.SecurityUtils
import stacktrace.StackTraceFilter
import app.util2.ValueSupplier
import tabview.TabContentView
import timeutil.Durations

open class UcsSignHelper(@JvmField val kind: Int) : ClockSource, b_2, StackTraceFilter, ValueSupplier, HexCodec,
    ConfigInitializer, i_2, GrsCapability,  NetworkCapability {

    companion object {
        /**
         * Replaced by initKeyStore only when the requested provider differs from the current one.
         */
        @JvmField
        var keyStore: SigningKeyStore? = null

        @JvmField
        val DEFAULT = UcsSignHelper(0)

        @JvmField
        val lock = Any()

        @JvmStatic
        fun initKeyStore(provider: UcsKeyStoreProvider) {
            // A provider name equal to ANDROID_KEYSTORE's name selects that provider, and any
            // other name selects the other one. An existing store whose b already equals that
            // choice is kept, so repeated calls with the same provider do nothing.
            val provider2: KeyStoreProvider = if (keyStore == null || keyStore!!.b != (if (TextUtils.equals(provider.name, KeyStoreProvider.ANDROID_KEYSTORE.name)) KeyStoreProvider.ANDROID_KEYSTORE else KeyStoreProvider.HUAWEI_KEYSTORE)) {
                if (TextUtils.equals(provider.name, KeyStoreProvider.ANDROID_KEYSTORE.name)) KeyStoreProvider.ANDROID_KEYSTORE else KeyStoreProvider.HUAWEI_KEYSTORE
            } else {
                return
            }
            keyStore = SigningKeyStore(provider2)
        }

        @JvmStatic
        fun tabIndicatorBounds(lt: TabLayout, v: View?): RectF {
            // A null view gets an empty rectangle.
            if (v == null) return RectF()
            // When lt.E is false and the view is a TabContentView, the rectangle fits the content,
            // centered on the view and at least 24 dp wide. For example, left 100, right 300 and
            // content width 40 at density 2 give width 48 and edges at 176 and 224.
            if (!lt.E && v is TabContentView) {
                val realTabViewLayout = v
                val contentWidth = realTabViewLayout.getContentWidth()
                val contentHeight = realTabViewLayout.getContentHeight()
                val minRealTabViewWidth = ViewUtils.dpToPx(realTabViewLayout.context, 24).toInt()
                val alphaTabViewWidth = if (contentWidth < minRealTabViewWidth) minRealTabViewWidth else contentWidth
                val tabCenter = (realTabViewLayout.left + realTabViewLayout.right) / 2
                val tabViewTop = (realTabViewLayout.top + realTabViewLayout.bottom) / 2
                val left = tabCenter - alphaTabViewWidth / 2
                val top = tabViewTop - contentHeight / 2
                val right = tabCenter + alphaTabViewWidth / 2
                val bottom = contentHeight / 2 + tabViewTop
                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            } else {
                // Otherwise the view's own layout bounds are used.
                return RectF(v.left.toFloat(), v.top.toFloat(), v.right.toFloat(), v.bottom.toFloat())
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun executeRequest(request: Request): NetworkResponse {
            // A new client is built for each request and configured with 10000 ms durations, one
            // of them validated through Durations.checkDuration.
            val builder = OkHttpClient.Builder()
            builder.w = Durations.checkDuration("timeout", 10000L, TimeUnit.MILLISECONDS)
            builder.a(10000L, TimeUnit.MILLISECONDS)
            builder.f = false
            val client = e0_2(builder)
            try {
                // Status code and headers are copied, and the body only when the response has one.
                val _response: n0_2 = client.b(request).e()
                val response = NetworkResponse()
                response.setCode(_response.e)
                response.setHeaders(_response.g.j())
                val responseBody: p0_2? = _response.h
                if (responseBody != null) {
                    response.setBody(responseBody.m())
                }
                return response
            } catch (e: IOException) {
                // An IOException is logged without its details and rethrown to the caller.
                UcsLog.error("UCSSignHelper", "UCS http failed by exception")
                throw e
            }
        }

        @JvmStatic
        fun relativePath(path: w_2, other: w_2): w_2 {
            // Backslashes in the resulting text become forward slashes before it is parsed back
            // into a path, so the output uses / whatever separators the input had.
            val prefix = other.a.utf8()
            val relativePath = kotlin.text.m_2.P(path.a.utf8(), prefix).replace('\\', '/')
            return okio.internal.a_2.c.c(relativePath)
        }

        @JvmStatic
        fun isNotHopByHopHeader(name: String?): Boolean {
            // Returns false for the eight listed connection-level headers, compared
            // case-insensitively (for example keep-alive). Any other name, and null, returns true.
            return !("Connection".equals(name, ignoreCase = true)
                    || "Keep-Alive".equals(name, ignoreCase = true)
                    || "Proxy-Authenticate".equals(name, ignoreCase = true)
                    || "Proxy-Authorization".equals(name, ignoreCase = true)
                    || "TE".equals(name, ignoreCase = true)
                    || "Trailers".equals(name, ignoreCase = true)
                    || "Transfer-Encoding".equals(name, ignoreCase = true)
                    || "Upgrade".equals(name, ignoreCase = true))
        }

        @JvmStatic
        fun isNotClassFile(path: w_2): Boolean {
            // The final segment is the bytes after the last separator, trying okio.internal.e.a
            // first and then e.b. With neither present, a two-byte path for which d() is non-null
            // gives an empty segment.
            var byteString = path.a
            var lastSlashIndex = byteString.lastIndexOf(okio.internal.e.a)
            if (lastSlashIndex == -1) {
                lastSlashIndex = path.a.lastIndexOf(okio.internal.e.b)
            }
            byteString = if (lastSlashIndex != -1) {
                byteString.substring(lastSlashIndex + 1)
            } else {
                if (path.d() != null && byteString.size == 2) {
                    ByteString.EMPTY
                } else {
                    byteString
                }
            }
            // The segment's UTF-8 text, ".class" and true go to t_2.v, and its result is negated.
            return !t_2.v(byteString.utf8(), ".class", true)
        }

        @JvmStatic
        fun stripResponseBody(response: n0_2?): n0_2? {
            var response = response
            // A null response, or one whose h is null, is returned as is. Otherwise a copy is
            // built through l() with g cleared.
            if (response?.h != null) {
                val stripBodyBuilder = response.l()
                stripBodyBuilder.g = null
                response = stripBodyBuilder.a()
            }
            return response
        }
    }

    @Throws(UcsKeyStoreException::class)
    fun getCertificateChain(): Array<Certificate> {
        try {
            return keyStore!!.g("ucs_ec_alias_rootKey")
        } catch (e: KfsException) {
            SecurityUtils.logWarn("KeyStoreManager", "getCertificateChain failed, " + e.message)
            throw UcsKeyStoreException("getCertificateChain failed , exception " + e.message)
        }

    }

    @Throws(UcsKeyStoreException::class)
    fun ensureRootKey() {
        // The existence check and key generation sit in separate try blocks, so the exception
        // message names the step that failed.
        val exists: Boolean
        try {
            exists = keyStore!!.j("ucs_ec_alias_rootKey")
        } catch (e: KfsException) {
            SecurityUtils.logWarn("KeyStoreManager", "containsAlias failed, " + e.message)
            throw UcsKeyStoreException("containsAlias failed , exception " + e.message)
        }
        // An existing root key is left untouched, so calls made after the key exists do not
        // regenerate it.
        if (exists) {
            SecurityUtils.logInfo("KeyStoreManager", "the alias exists")
            return
        }
        try {
            // Requests a signing key under the same alias that getCertificateChain reads, with 256
            // as the size argument.
            keyStore!!.e(
                KeyGenSpec("ucs_ec_alias_rootKey", 256,  KfsKeyPurpose.PURPOSE_SIGN)
            )
        } catch (e: KfsException) {
            SecurityUtils.logWarn("KeyStoreManager", "generateKeyPair failed, " + e.message)
            throw UcsKeyStoreException("generateKeyPair failed , exception " + e.message)
        }

    }

    fun setIndicatorBounds(lt: TabLayout, currentView: View?, previousView: View?, fraction: Float, indicator: Drawable) {
        // Both tabs' rectangles come from tabIndicatorBounds, so a null view contributes an empty
        // rectangle at 0.
        val currentBounds = tabIndicatorBounds(lt, currentView)
        val previousBounds = tabIndicatorBounds(lt, previousView)
        // Only left and right are blended by fraction through Interpolation.lerp; top and bottom
        // keep the indicator's current values.
        indicator.setBounds(Interpolation.lerp(fraction, currentBounds.left.toInt(), previousBounds.left.toInt()), indicator.bounds.top,
                Interpolation.lerp(fraction, currentBounds.right.toInt(), previousBounds.right.toInt()), indicator.bounds.bottom)
    }

    @Throws(IOException::class)
    override fun get(request: NetworkRequest): NetworkResponse {
        request.url
        UcsLog.trace()
        // Only the URL and headers are carried over from the NetworkRequest, and its body is not
        // used here.
        return executeRequest(Request.Builder().g(request.url).d(v_2.i(request.headers)).b())
    }

    override fun synGetGrsUrl(serviceName: String, routePolicy: String): String? {
        UcsLog.trace()
        // Resolves the URL through GrsUrlResolver using the context held by ContextHolder.
        return GrsUrlResolver.getGrsUrl(ContextHolder.getContext(), serviceName, routePolicy)
    }


    /**
     * Timeouts passed here are ignored, because executeRequest always uses its fixed 10000 ms
     * values.
     */
    override fun initConfig(connectionTimeOut: Int, readTimeOut: Int) {}

    @Throws(IOException::class)
    override fun post(request: NetworkRequest): NetworkResponse {
        request.url
        UcsLog.trace()
        val mediaTypePattern: Pattern? = a0_2.d
        // The body is sent with the media type application/json; charset=utf-8.
        val requestBody = l0_2.create(okhttp3.t_2.i("application/json; charset=utf-8"), request.body)
        // Uses the same URL and headers as get, but with an explicit POST method carrying the
        // body.
        val requestBuilder = Request.Builder().g(request.url).d(v_2.i(request.headers)).e("POST", requestBody)
        return executeRequest(requestBuilder.b())
    }

    override fun encode(bytes: ByteArray?): String? {
        // Flags 10 combine Base64.NO_WRAP and URL_SAFE: no line breaks, and - and _ in place of +
        // and /.
        return Base64.encodeToString(bytes, 10)
    }

    @Throws(CodecException::class)
    override fun decode(text: String?): ByteArray? {
        try {
            // Flag 8 is URL_SAFE, matching encode. Any exception, such as IllegalArgumentException
            // for malformed input, is wrapped into CodecException with its message.
            return Base64.decode(text, 8)
        } catch (e: Exception) {
            throw CodecException("Base64 decode fail : " + e.message)
        }

    }


    override fun toString(): String {
        return when (kind) {
            // Kinds 19 and 18 return fixed descriptions; other kinds fall back to the default
            // Object text.
            19 -> "TranscodeBean [status=null, agency=null]"
            18 -> "CompressBean [status=null, agency=null]"
            else -> super.toString()
        }
    }

    override fun currentTimeMillis(): Long {
        // Returns wall-clock time, so the value can jump when the device clock changes.
        return System.currentTimeMillis()
    }

    override fun create(): Any {
        try {
            // Each call wraps a new SHA-256 digest, and a missing algorithm becomes an unchecked
            // RuntimeException.
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }

    }

    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>?): Array<StackTraceElement?>? {
        var i: Int
        val seen: MutableMap<StackTraceElement?, Int?> = HashMap()
        // Collapse repeated cycles of frames; each frame is mapped to the index where it was last seen
        var found = 0
        // stackTrace must be non-null. The working array is sized to the input because the output
        // can never be longer.
        val newStack: Array<StackTraceElement?> =
            arrayOfNulls(stackTrace!!.size)
        var count = 0
        // numPrints counts the first occurrence as 1, so up to nine consecutive repeats are copied
        // and at most ten occurrences are kept. For [A, B, A, B, C]: at i = 2, A was seen at 0,
        // cycleLen is 2 and frames 2..3 match 0..1, so they are copied as one repeat and i moves
        // on to 4.
        var numPrints = 1
        run {
            i = 0
            val n = stackTrace.size
            while (i < n) {
                val e = stackTrace[i]
                val current = i
                var index = seen[e]
                if (index != null) {
                    val lastIdx = index
                    val cycleLen = i - lastIdx
                    // The repeat must fit inside the remaining frames before the comparison runs.
                    if (i + cycleLen <= n) {
                        var j = 0
                        while (j < cycleLen && stackTrace[lastIdx + j] == stackTrace[i + j]) {
                            j++
                        }
                        if (j == cycleLen) {
                            val len = i - index
                            // print a cycle a max of 10 times
                            if (numPrints < 10) {
                                System.arraycopy(stackTrace, i, newStack, count, len)
                                count += len
                                numPrints++
                            }
                            i += len - 1
                            found = 1
                        }
                    }
                }
                // A frame that did not start a matched cycle is copied and ends the run, so the
                // next cycle's copy count starts over.
                if (found == 0) {
                    newStack[count++] = stackTrace[i]
                    numPrints = 1
                }
                // Records where e was last seen. Frames skipped inside a jumped cycle keep their
                // older indices.
                seen[e] = current
                i++
                found = 0
            }
        }
        // only return the array with repeated elements removed if it is shorter than the original
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(newStack, 0, result, 0, count)
        return if (count < stackTrace.size) result else stackTrace
    }

}
