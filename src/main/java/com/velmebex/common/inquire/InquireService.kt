/*
 * Retrofit API for price and parcel queries: single and batch rate calculations are posted as JSON
 * bodies, and route info is fetched with pno in the path plus the pub_query and show_sign_pic
 * query flags.
 */
package com.velmebex.common.inquire

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.task.CalculateResultData
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.rate.data.RateRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method returns an unexecuted Call, which the caller must enqueue or execute, and each Call
 * runs only once.
 */
interface InquireService {

    /**
     * inquire price
     */
    @POST("rate")
    fun inquirePrice(@Body rateRequestBody: RateRequestBody): Call<ResponseData<CalculateResultData>>

    /**
     * batch inquire price
     */
    @POST("rate/batch")
    fun inquirePriceBatch(@Body body: InquirePriceBatchBody): Call<ResponseData<InquirePriceBatchData>>


    /**
     * inquire route info
     */
    @GET("parcels/{pno}")
    fun inquireRouteInfo(
        @Path("pno") pno: String,
        @Query("pub_query") pub_query: Boolean,
        @Query("show_sign_pic") show_sign_pic: Boolean
    ): Call<ResponseData<InquireReturnData>>

}
