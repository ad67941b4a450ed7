/*
 * Declares the Retrofit calls for problem parcels: a paged list filtered by type, two updates sent
 * as request bodies, and a heartbeat returning an untreated count. Each method returns a Call that
 * the caller must execute or enqueue.
 */
package com.velmebex.problem.shipment

import com.velmebex.core.net.BaseResponse
import com.velmebex.core.net.ResponseData
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ProblematicData
import com.velmebex.problem.shipment.api.data.UntreatHearBeat
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProblematicService {

    /**
     * Both values fill URL path segments; for example, page 2 and type A request
     * difficult_piece/list/2/A. Retrofit URL-encodes path values by default.
     */
    @GET("difficult_piece/list/{currentPage}/{type}")
    fun getProblematicList(@Path("currentPage") currentPage: Int, @Path("type") type: String): Call<ResponseData<ProblematicData>>

    @POST("difficult_piece/modify_package_status")
    fun changeProblematicStatus(@Body body: ChangeProblematicBody): Call<ResponseData<BaseResponse>>

    @POST("difficult_piece/modify_package_information")
    fun changeParcelInfo(@Body body: ChangeInfoBody): Call<ResponseData<BaseResponse>>

    /**
     * Takes no parameters; the count arrives wrapped in ResponseData.
     */
    @GET("heartbeat")
    fun getUntreatNum(): Call<ResponseData<UntreatHearBeat>>

}
