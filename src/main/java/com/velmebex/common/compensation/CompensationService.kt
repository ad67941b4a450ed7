/*
 * Retrofit endpoints for claims: launch one from a ClaimBody, fetch a claim's detail by claim_id,
 * and page through a claim list; each returns a Call that runs only when executed or enqueued.
 */
package com.velmebex.common.compensation

import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.ResponseListData
import com.velmebex.enterpriseuser.record.ParcelListData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CompensationService {
    @POST("api/claim/launch_claim")
    fun applyCompensation(@Body ticketPickupId: ClaimBody): Call<ResponseListData<Any>>

    @GET("api/claim/claim_detail")
    fun applyDetail(@Query("claim_id") claim_id: String): Call<ResponseData<ClaimDetailData>>

    @GET("api/claim/claim_list")
    fun getParcelList(
        @Query("currentPage") ticketPickupId: Int,
        @Query("type") type: Int): Call<ResponseData<ParcelListData>>
}
