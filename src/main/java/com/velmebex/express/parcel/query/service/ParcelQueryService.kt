/*
 * Retrofit contract for batch parcel tracking: one POST with the query body returns a call
 * yielding a ResponseData-wrapped list of route results.
 */
package com.velmebex.express.parcel.query.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.parcel.query.api.ParcelQueryBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ParcelQueryService {

    @POST("parcels/track_parcel_batch")
    fun inquireRouteInfo(@Body body: ParcelQueryBody):Call<ResponseData<List<InquireReturnData>>>

}
