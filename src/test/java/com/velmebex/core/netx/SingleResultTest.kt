/*
 * Drives the network result helpers singleResult, awaitFlashResponseX and awaitFlashResponse with
 * a fake retrofit Call that replays queued replies. Code handlers are injected through
 * HandlersApplication's companion list, which specifiedCodeHandlers reads each time it is called.
 * noHandlers empties that list before every test so one test's handlers do not leak into the next.
 * QueuedCall counts sends so a retry shows up, and RecordingHandler counts its calls and keeps the
 * data it was handed.
 */
package com.velmebex.core.netx

import com.google.gson.Gson
import com.velmebex.core.app.AppConfigInterface
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.DefaultAppConfigImpl
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.core.netx.extensions.awaitFlashResponseX
import com.velmebex.core.netx.extensions.singleResult
import handler.ApiResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * The app with the handlers a test sets, as AppConfigImp lists the session/PIN handlers; it skips
 * loading the manifest's app config.
 */
class HandlersApplication : ExpressApplication() {
    /**
     * super.onCreate is not called; only instance and ApplicationHolder are set up.
     */
    override fun onCreate() {
        instance = this
        ApplicationHolder.init(this)
    }

    override fun onTerminate() {}

    override fun getAppConfig(): AppConfigInterface = object : DefaultAppConfigImpl() {
        override fun specifiedCodeHandlers(): List<SpecifiedNetHandler> = handlers
    }

    companion object {
        /**
         * Shared by everything in the process, so the list must be reset between tests.
         */
        var handlers: List<SpecifiedNetHandler> = listOf()
    }
}

/** Answers each send (the call and its clones) with the next queued reply. */
private class QueuedCall(private val replies: ArrayDeque<Any>) : Call<ResponseData<String>> {
    /**
     * clone returns this same object, so a resend through a clone also lands here and takes the
     * next reply.
     */
    var sends = 0
    override fun enqueue(callback: Callback<ResponseData<String>>) {
        sends++
        @Suppress("UNCHECKED_CAST")
        when (val reply = replies.removeFirst()) {
            is Throwable -> callback.onFailure(this, reply)
            else -> callback.onResponse(this, reply as Response<ResponseData<String>>)
        }
    }
    override fun clone(): Call<ResponseData<String>> = this
    override fun request(): Request = Request.Builder().url("http://localhost/api").build()
    override fun execute(): Response<ResponseData<String>> = throw UnsupportedOperationException()
    override fun isExecuted() = false
    override fun cancel() {}
    override fun isCanceled() = false
    override fun timeout(): Timeout = Timeout.NONE
}

/**
 * Answers every handle call with the fixed HandleType, counting the calls and keeping the last
 * data it was given.
 */
private class RecordingHandler(override val codeType: CodeType, override val handleCode: Int, val answer: HandleType) :
    SpecifiedNetHandler {
    var calls = 0
    var data: Any? = null
    override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
        calls++
        this.data = data
        return answer
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class SingleResultTest {

    /**
     * The TypeToken keeps data typed as String when Gson parses the envelope, which is then
     * wrapped as a 2xx Response.
     */
    private fun ok(json: String): Response<ResponseData<String>> =
        Response.success(Gson().fromJson<ResponseData<String>>(json, object : com.google.gson.reflect.TypeToken<ResponseData<String>>() {}.type))

    /**
     * The JSON becomes the raw error body of a response with the given status; the code and
     * message asserted below come from that body.
     */
    private fun error(status: Int, json: String): Response<ResponseData<String>> =
        Response.error(status, json.toResponseBody("application/json".toMediaType()))

    private fun call(vararg replies: Any) = QueuedCall(ArrayDeque(replies.toList()))

    @Before
    fun noHandlers() {
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun theBusinessCodeAndStatusDecideSuccessFailAndError() = runBlocking {
        val success = call(ok("""{"code":1,"message":"ok","data":"parcel"}""")).singleResult()
        assertEquals(SingleResult.Success(1, "ok", "parcel"), success)
        // a 2xx with another business code is a failure that keeps its data
        val otherCode = call(ok("""{"code":1001,"message":"closed","data":"x"}""")).singleResult()
        assertEquals(SingleResult.Fail(1001, "closed", "x"), otherCode)
        // a non-2xx carries the server's code and message from its body
        val serverError = call(error(500, """{"code":3,"message":"busy","data":null}""")).singleResult()
        assertEquals(SingleResult.Fail<String>(3, "busy", null), serverError)
        // An IOException reply goes to onFailure and comes back as an Error holding that
        // exception.
        val network = call(IOException("down")).singleResult(postFallback = false)
        assertTrue(network is SingleResult.Error && network.exception is IOException)
    }

    @Test
    fun aNetHandlerRetriesOnceOrInterceptsTheFailure() = runBlocking {
        val retry = RecordingHandler(CodeType.NET, 100401, HandleType.RETRY)
        HandlersApplication.handlers = listOf(retry)
        // The first send answers 401 with code 100401, the handler says RETRY, and the second send
        // gets the success reply, hence two sends.
        val retried = call(error(401, """{"code":100401,"message":"session"}"""), ok("""{"code":1,"message":"ok","data":"again"}"""))
        assertEquals(SingleResult.Success(1, "ok", "again"), retried.singleResult())
        assertEquals(2, retried.sends)
        // a retry that fails again is not handed to the handler a second time
        val twice = call(error(401, """{"code":100401,"message":"session"}"""), error(401, """{"code":100401,"message":"still"}"""))
        assertEquals(SingleResult.Fail<String>(100401, "still", null), twice.singleResult())
        // The total is 2: once in the exchange above and once for this first 401; the second 401
        // becomes Fail with its own message "still".
        assertEquals(2, retry.calls)

        HandlersApplication.handlers = listOf(RecordingHandler(CodeType.NET, 200010, HandleType.INTERCEPT))
        val intercepted = call(error(400, """{"code":200010,"message":"pin"}""")).singleResult()
        // INTERCEPT keeps the result a Fail and only sets its intercepted flag.
        assertTrue(intercepted is SingleResult.Fail && intercepted.intercepted)
        // a BIZ handler only looks at successful responses; the result stays Success
        val biz = RecordingHandler(CodeType.BIZ, 1, HandleType.RETRY)
        HandlersApplication.handlers = listOf(biz)
        val seen = call(ok("""{"code":1,"message":"ok","data":"d"}"""))
        assertEquals(SingleResult.Success(1, "ok", "d"), seen.singleResult())
        // The BIZ handler was asked once, yet its RETRY answer caused no second send.
        assertEquals(1, biz.calls)
        assertEquals(1, seen.sends)
    }

    @Test
    fun aNetHandlerGetsTheListThatTheErrorBodyCarries() = runBlocking {
        val moved = RecordingHandler(CodeType.NET, 101939, HandleType.INTERCEPT)
        HandlersApplication.handlers = listOf(moved)
        val failed = call(error(400, """{"code":101939,"message":"moved","data":["TH01"]}""")).singleResult()
        assertTrue(failed is SingleResult.Fail && failed.intercepted)
        // The data array in the error body reaches the handler as a list.
        assertEquals(listOf("TH01"), moved.data)
    }

    @Test
    fun theDoubleResultPathRetriesOnRetryOnly() = runBlocking {
        // NORMAL leaves the failure untouched: one send, and a DoubleResult.Fail with the body's
        // code and message.
        HandlersApplication.handlers = listOf(RecordingHandler(CodeType.NET, 401, HandleType.NORMAL))
        val normal = call(error(401, """{"code":401,"message":"no"}"""))
        val kept = normal.awaitFlashResponseX<String, Any>()
        assertTrue(kept is DoubleResult.Fail && kept.code == 401 && kept.message == "no")
        assertEquals(1, normal.sends)
        HandlersApplication.handlers = listOf(RecordingHandler(CodeType.NET, 401, HandleType.RETRY))
        val retried = call(error(401, """{"code":401,"message":"no"}"""), ok("""{"code":1,"message":"ok","data":"y"}"""))
        assertEquals(DoubleResult.Success(1, "ok", "y"), retried.awaitFlashResponseX<String, Any>())
    }

    @Test
    fun theOlderAwaitGivesTheBodyOnlyForCodeOneAndRetriesOnRetry() = runBlocking {
        // The envelope comes back only for code 1; another code, a non-2xx status and a network
        // failure each give null.
        assertEquals("parcel", call(ok("""{"code":1,"message":"ok","data":"parcel"}""")).awaitFlashResponse()?.data)
        assertNull(call(ok("""{"code":1001,"message":"closed"}""")).awaitFlashResponse())
        assertNull(call(error(500, """{"code":3,"message":"busy"}""")).awaitFlashResponse())
        assertNull(call(IOException("down")).awaitFlashResponse())
        HandlersApplication.handlers = listOf(RecordingHandler(CodeType.NET, 100401, HandleType.RETRY))
        val retried = call(error(401, """{"code":100401,"message":"session"}"""), ok("""{"code":1,"message":"ok","data":"again"}"""))
        assertEquals("again", retried.awaitFlashResponse()?.data)
    }

    @Test
    fun anEnvelopeParsedFromJsonKeepsTheServersCode() {
        // a response class with a no-argument constructor goes through its field initialisers
        val parsed = Gson().fromJson("""{"code":1,"message":"ok"}""", ApiResponse::class.java)
        // The values read back are the parsed ones from the JSON.
        assertEquals(1, parsed.code)
        assertEquals("ok", parsed.message)
    }
}
