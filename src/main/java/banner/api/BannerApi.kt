/*
 * Retrofit interface with two banner image fetches that differ only by path, one under the oms/pub
 * prefix.
 */
package banner.api

import com.velmebex.common.banner.data.BannerResData
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET

interface BannerApi {
    @GET("oms/pub/customer/banner/get_img_result")
    fun fetchPublicBanners(): Call<ResponseData<BannerResData>>

    @GET("oms/customer/banner/get_img_result")
    fun fetchBanners(): Call<ResponseData<BannerResData>>

}
