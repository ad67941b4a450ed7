/*
 * Builds RepaymentViewModel on a real repository and data source whose client answers every
 * request with the same successful code body. It then checks that each request type fills its own
 * ResultLiveData. Since the reply is fixed, the two calls are told apart only by which LiveData
 * receives a value and by the recorded paths. Results may arrive off the test thread, so
 * awaitResult alternates idling the main looper with short sleeps until a value appears.
 */
package com.velmebex.creditpay.repayment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import appholder.NativeLoader
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.repayment.repayment.RepaymentDataSource
import com.velmebex.creditpay.repayment.repayment.RepaymentRepository
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import com.velmebex.express.network.result.ResultLiveData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The repayment code requests land where the code pages observe them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class RepaymentViewModelTest {

    private val asked = mutableListOf<String>()
    /**
     * One reply serves both endpoints; repaymentAmount 1500 and qrCode Q1 are the values the two
     * assertions look for.
     */
    private val code = """{"code":0,"message":"ok","data":{"qrCode":"Q1","repaymentAmount":1500,"timeRemaining":60,"expireTime":"2026-12-31 23:59","qrImage":""}}"""

    private val viewModel = RepaymentViewModel(RepaymentRepository(RepaymentDataSource(
        Retrofit.Builder().baseUrl("http://credit.test/api/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                asked += chain.request().url.encodedPath
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("ok")
                    .body(code.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    )))

    @Before
    fun app() {
        NativeLoader.application = ApplicationProvider.getApplicationContext()
        // The handler list is global, so it is emptied to keep other tests' handlers out of these
        // calls.
        HandlersApplication.handlers = listOf()
    }

    /**
     * Polls up to 200 times with a 20 ms pause, about four seconds in all, idling the main looper
     * each round so posted values are delivered. It returns the content of the first value seen
     * and otherwise fails.
     */
    private fun <T> ResultLiveData<T>.awaitResult(): SingleResult<T> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it.content }
            Thread.sleep(20)
        }
        throw AssertionError("no result posted")
    }

    @Test
    fun theOverdueCodeGoesToTheOverdueResultAndTheBillCodeToThePayResult() {
        viewModel.getRepaymentCodeOverdue(RepaymentCodeOverdueBody(1500))
        assertEquals(1500L, (viewModel.earlyRepaymentResult.awaitResult() as SingleResult.Success).data.repaymentAmount)
        // payResult must still be empty after the overdue call, which shows that the overdue
        // response is not routed to it.
        assertNull(viewModel.payResult.value)
        viewModel.getRepaymentCode(RepaymentCodeBody("B1", 1))
        assertEquals("Q1", (viewModel.payResult.awaitResult() as SingleResult.Success).data.qrCode)
        // The overdue request goes first and the bill code request second, both resolved under the
        // /api/ base path.
        assertEquals(listOf("/api/repayment/create-repayment-code-for-overdue", "/api/repayment/get-repayment-code"), asked)
    }
}
