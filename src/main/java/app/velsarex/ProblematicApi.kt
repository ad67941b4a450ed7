/*
 * Declares Retrofit endpoints for problem shipments: listing pieces, changing their status or
 * details, phone verification through image and SMS codes, a short URL lookup and a heartbeat.
 * Each method returns a Call that does nothing until the caller executes or enqueues it, and every
 * payload is wrapped in ResponseData. Paths are relative to the Retrofit base URL.
 */
package app.velsarex

import com.velmebex.core.net.ResponseData
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ImageBody
import com.velmebex.problem.shipment.api.data.ImageCode
import com.velmebex.problem.shipment.api.data.ImageVerifyBody
import com.velmebex.problem.shipment.api.data.PieceListBody
import com.velmebex.problem.shipment.api.data.ProblematicData
import com.velmebex.problem.shipment.api.data.SmsBody
import com.velmebex.problem.shipment.api.data.UntreatHearBeat
import com.velmebex.problem.shipment.api.data.UrlData

import handler.ApiResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProblematicApi {

    @POST("difficult_piece/modify_package_status")
    fun modifyPackageStatus(@Body body: ChangeProblematicBody): Call<ResponseData<ApiResponse>>

    @POST("difficult_piece/list")
    fun listPieces(@Body body: PieceListBody): Call<ResponseData<ProblematicData>>

    /**
     * currentPage and type are substituted into the path segments, so a page of 2 with type "a"
     * requests difficult_piece/list/2/a.
     */
    @GET("difficult_piece/list/{currentPage}/{type}")
    fun listPiecesByPage(
        @Path("currentPage") currentPage: Int,
        @Path("type") type: String
    ): Call<ResponseData<ProblematicData>>

    /**
     * phone is sent as a query parameter.
     */
    @GET("difficult_piece/page/shortUrl")
    fun getShortUrl(@Query("phone") phone: String): Call<ResponseData<String>>

    /**
     * The image-code routes sit under oms/customer/api/seller, unlike the difficult_piece routes
     * around them.
     */
    @POST("oms/customer/api/seller/get_image_code")
    fun getImageCode(@Body body: ImageBody): Call<ResponseData<ImageCode>>

    /**
     * Sending and checking a code share SmsBody, and the Any payload leaves the response data
     * untyped.
     */
    @POST("difficult_piece/send_sms_code")
    fun sendSmsCode(@Body body: SmsBody): Call<ResponseData<Any>>

    @POST("difficult_piece/check_sms_code")
    fun checkSmsCode(@Body body: SmsBody): Call<ResponseData<Any>>

    @POST("oms/customer/api/seller/verify_image_code")
    fun verifyImageCode(@Body body: ImageVerifyBody): Call<ResponseData<UrlData>>

    @POST("difficult_piece/modify_package_information")
    fun modifyPackageInformation(@Body body: ChangeInfoBody): Call<ResponseData<ApiResponse>>

    /**
     * Takes no arguments and returns UntreatHearBeat data.
     */
    @GET("oms/customer/api/heartbeat")
    fun getHeartbeat(): Call<ResponseData<UntreatHearBeat>>

}
