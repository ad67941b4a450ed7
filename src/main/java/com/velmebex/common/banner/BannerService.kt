/*
 * Retrofit API that fetches banner image results with a GET, as BannerResData wrapped in
 * ResponseData.
 */
package com.velmebex.common.banner

import com.velmebex.common.banner.data.BannerResData
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET

interface BannerService {
    @GET("banner/get_img_result")
    fun getBanners(): Call<ResponseData<BannerResData>>
}
