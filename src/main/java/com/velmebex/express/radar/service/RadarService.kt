/*
 * Retrofit interface that declares a GET to radar/check, returning a Call of ResponseData wrapping
 * RadarCheck.
 */
package com.velmebex.express.radar.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.radar.api.RadarCheck
import retrofit2.Call
import retrofit2.http.GET

interface RadarService {

    @GET("radar/check")
    fun radarCheck(): Call<ResponseData<RadarCheck>>
}
