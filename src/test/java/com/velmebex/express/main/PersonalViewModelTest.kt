/*
 * Builds PersonalViewModel on a real CouponRepository and CouponDataSource whose Retrofit never
 * reaches a network. An interceptor answers each request with the next JSON body from a queue, and
 * every answer has status 200. The test loads the money balance and then the growth record,
 * waiting on each state in turn. It checks that Gson turned the bodies into the MoneyBalance and
 * Integral values the mine page reads.
 */
package com.velmebex.express.main

import appholder.NativeLoader
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.coupon.CouponDataSource
import com.velmebex.common.coupon.CouponRepository
import com.velmebex.common.coupon.Integral
import com.velmebex.common.coupon.MoneyBalance
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The mine page's numbers: the balance and growth record arrive in their states as the types the page reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class PersonalViewModelTest {

    /**
     * Each request takes one body, in order; removeFirst throws if a request arrives with nothing
     * queued, so each reply is queued just before its load.
     */
    private val replies = ArrayDeque<String>()

    /**
     * The base URL only has to be valid, because the interceptor builds the response itself
     * without proceeding down the chain.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://gateway.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("ok")
                .body(replies.removeFirst().toResponseBody("application/json".toMediaType())).build()
        }.build())
        .callbackExecutor { it.run() }
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Test
    fun balanceAndGrowthRecordArriveTyped() {
        NativeLoader.application = RuntimeEnvironment.getApplication()
        // An empty handler list means no net handler can take part in these calls.
        HandlersApplication.handlers = listOf()
        // The same Retrofit is passed for all three services, so whichever one a call uses, it
        // reads the same reply queue.
        val viewModel = PersonalViewModel(CouponRepository(CouponDataSource(retrofit, retrofit, retrofit)))

        replies += """{"code":1,"message":"ok","data":{"balance_amount":12050}}"""
        viewModel.loadMoneyBalance()
        // Loads finish asynchronously, so the test waits for the state before it queues the next
        // reply.
        waitUntil { viewModel.moneyBalanceState.value != null }
        replies += """{"code":1,"message":"ok","data":{"headPictureUrl":"h.png","userName":"Somchai","gradeCategory":2,""" +
            """"growthTotalValue":120,"integralTotalValue":5,"maxGrowthValue":300,"hideMyPointsStore":true}}"""
        viewModel.loadMyGrowthRecord()
        waitUntil { viewModel.growthRecordState.value != null }

        val money = viewModel.moneyBalanceState.value!!.content as SingleResult.Success<MoneyBalance>
        assertEquals(MoneyBalance(12050), money.data)
        val growth = viewModel.growthRecordState.value!!.content as SingleResult.Success<Integral>
        // The constructor arguments follow the order of the JSON fields, from headPictureUrl
        // through hideMyPointsStore.
        assertEquals(Integral("h.png", "Somchai", 2, 120, 5, 300, true), growth.data)
    }
}
