/*
 * Checks InvoiceTitleDataSource's request shapes and how it turns the gateway's envelope into
 * SingleResult. dataSource() builds a fresh source per call over a fake interceptor that records
 * each request and answers with the current status and reply. In these tests code 1 means success,
 * any other code gives a Fail that keeps message and data, and a non-2xx status gives an Error.
 */
package com.velmebex.express.invoice

import androidx.test.core.app.ApplicationProvider
import appholder.NativeLoader
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.invoice.data.model.DeleteInvoiceRiseBody
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class InvoiceTitleDataSourceTest {

    /**
     * Every request in this test, in order; shared by all sources built by dataSource().
     */
    private val requests = mutableListOf<Request>()
    /**
     * Stays at whatever a test last set, so once set to 500 it applies to every later call in that
     * test.
     */
    private var status = 200
    private var reply = ""

    /**
     * A new client and Retrofit each call, but all read the same status and reply fields.
     */
    private fun dataSource(): InvoiceTitleDataSource {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("m")
                .body(reply.toResponseBody("application/json".toMediaType())).build()
        }).build()
        return InvoiceTitleDataSource(
            Retrofit.Builder().baseUrl("http://gateway.test/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
        )
    }

    @Before
    fun setUp() {
        NativeLoader.application = ApplicationProvider.getApplicationContext()
        HandlersApplication.handlers = listOf()
    }

    @Test
    fun invoiceListIsAskedForWithItsFiltersAndReadIntoPages() = runBlocking {
        reply = """{"code":1,"message":"ok","data":{"last_page":true,"data":[]}}"""
        // Dates, page 2 and hasInvoiced 0 should appear as query parameters, as the next check
        // reads back.
        val result = dataSource().getList("2026-01-01", "2026-01-31", 2, 0)

        val url = requests.single().url
        assertEquals("/fau/customer/api/invoice/cash_list", url.encodedPath)
        assertEquals(listOf("2026-01-01", "2026-01-31", "2", "0"),
            listOf("startDate", "endDate", "currentPage", "hasInvoiced").map { url.queryParameter(it) })
        // Only the last_page flag of the parsed page is checked; the empty data array is enough
        // for parsing.
        assertTrue((result as SingleResult.Success).data.last_page)
    }

    @Test
    fun onlyCodeOneAppliesAnInvoiceOtherCodesFailAndTransportErrorsAreErrors() = runBlocking {
        val body = InvoiceData(1, null, null, null, null, "addr", null, null, null, "0800000000", "a@b.th", "Name", "addr", null, null, null, listOf("c1"))
        reply = """{"code":1,"message":"ok","data":null}"""
        assertTrue(dataSource().createInvoice(body) is SingleResult.Success)

        // Code 0 is a Fail, and its string data "x" is passed through unchanged.
        reply = """{"code":0,"message":"title missing","data":"x"}"""
        val fail = dataSource().createInvoice(body) as SingleResult.Fail
        assertEquals("title missing", fail.message)
        assertEquals("x", fail.data)

        status = 500
        // The body still says code 0, but the 500 status alone makes this an Error.
        assertTrue(dataSource().createInvoice(body) is SingleResult.Error)
        // requests.last() is the third call, which still reached the same path.
        assertEquals("/fau/customer/api/invoice/application_invoice", requests.last().url.encodedPath)
    }

    @Test
    fun invoiceTitleIsDeletedByItsId() = runBlocking {
        reply = """{"code":1,"message":"ok","data":null}"""
        assertTrue(dataSource().deleteInvoiceRise(DeleteInvoiceRiseBody("42")) is SingleResult.Success)
        val sent = requests.single()
        assertEquals("/fau/customer/api/invoice/delete_invoice_title", sent.url.encodedPath)
        // Reads the sent body back through an okio Buffer to check the exact JSON that Gson
        // produced.
        assertEquals("""{"id":"42"}""", Buffer().also { sent.body!!.writeTo(it) }.readUtf8())
    }
}
