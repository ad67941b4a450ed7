/*
 * Retrofit service with two HTTP calls: a GET that fetches one parcel by its number, and a POST
 * that sends a batch rate query.
 */
package com.velmebex.common.inquire

import com.velmebex.core.net.ResponseData
import com.velmebex.express.parcel.query.api.InquireReturnData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InquireApi {

    /**
     *  查件
     */
    @GET("parcels/{pno}")
    fun queryParcel(
            @Path("pno") pno: String,
            @Query("pub_query") pubQuery: Boolean,
            @Query("show_sign_pic") showSignPic: Boolean
    ): Call<ResponseData<InquireReturnData>>


    /**
     * The Call does nothing until executed or enqueued, and the body is serialized by the Retrofit
     * instance's converter.
     */
    @POST("oms/pub/customer/rate/batch")
    fun queryRateBatch(@Body body: InquirePriceBatchBody): Call<ResponseData<InquirePriceBatchData>>
}
