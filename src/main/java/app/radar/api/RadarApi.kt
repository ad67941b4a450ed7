/*
 * Declares one Retrofit GET whose ResponseData wraps a RadarCheck.
 */
package app.radar.api

import com.velmebex.core.net.ResponseData
import com.velmebex.express.radar.api.RadarCheck
import retrofit2.Call
import retrofit2.http.GET

interface RadarApi {

    @GET("radar/check")
    fun checkRadar() : Call<ResponseData<RadarCheck>>

}
