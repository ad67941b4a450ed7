/*
 * Tests ParcelDataSource against a fake gateway. One Retrofit instance, passed for both of its
 * Retrofit parameters, records each request path and answers with whatever status and reply hold
 * at that moment. The Users stub decides which path a reminder takes: a common user or none. The
 * single test changes status and reply between calls to check how answers map to
 * SingleResult.Success or Fail.
 */
package com.velmebex.express.parcel

import appholder.NativeLoader
import com.google.gson.Gson
import com.velmebex.common.operation.ReminderBody
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class ParcelDataSourceTest {

    /**
     * Paths accumulate in request order across the whole test, so one assertion can cover several
     * calls.
     */
    private val paths = mutableListOf<String>()
    /**
     * status and reply are read on every request, so changing them affects only the calls made
     * afterwards.
     */
    private var status = 200
    private var reply = """{"code":1,"message":"ok","data":null}"""

    // the backend as the gateway host answers: each request gets the queued status and body
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            paths.add(chain.request().url.encodedPath)
            // The body is returned with any status, so error replies still carry a parseable body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Only commonUser varies; kaUser is always null, and the save and clean calls do nothing.
     */
    private class Users(val common: UserData?) : UserCacheService {
        override fun commonUser() = common
        override fun saveUser(userData: UserData?) {}
        override fun saveKaUser(kaUserData: KAUserData?) {}
        override fun kaUser(): KAUserData? = null
        override fun cleanUser() {}
    }

    @Before
    fun app() {
        // Sets the global application and an empty handler list before each test, so each test
        // starts from the same state.
        NativeLoader.application = RuntimeEnvironment.getApplication()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun aReminderGoesToTheUserOrKaPathAndOnlyCodeOneSucceeds() = runBlocking {
        val body = ReminderBody("TH0001", 1)
        // Parsing "{}" gives a non-null UserData with default fields, which is all the user path
        // needs.
        val cUser = Gson().fromJson("{}", UserData::class.java)
        // A common user sends the reminder to the user path, and code 1 yields Success(1, "ok",
        // null).
        val sent = ParcelDataSource(retrofit, retrofit, Users(cUser)).reminder(body)
        assertEquals(SingleResult.Success<Any?>(1, "ok", null), sent)
        // With no common user the reminder goes to the ka path; only its path is checked.
        ParcelDataSource(retrofit, retrofit, Users(null)).reminder(body)
        assertEquals(listOf("/pms/customer/app/reminder/user/parcel", "/pms/customer/app/reminder/ka/parcel"), paths)

        // another business code is a failure that keeps its data; an HTTP error carries the body's code
        reply = """{"code":1004,"message":"not found","data":[]}"""
        // Business code 1004 gives Fail, but the body's data, an empty list, is kept.
        val search = ParcelDataSource(retrofit, retrofit, Users(null)).parcelSearch(ParcelSearchBody("TH0001", "1"))
        assertEquals(SingleResult.Fail<Any?>(1004, "not found", emptyList<Any>()), search)
        // Even with HTTP 500, the Fail carries the body's code 3 and message rather than the HTTP
        // status.
        status = 500
        reply = """{"code":3,"message":"busy","data":null}"""
        assertEquals(SingleResult.Fail<Any?>(3, "busy", null), ParcelDataSource(retrofit, retrofit, Users(null)).reminder(body))
    }
}
