/*
 * Retrofit declarations of GET endpoints, each returning an unexecuted Call wrapped around a
 * ResponseData of a coupon-package model; nothing is sent until the caller executes or enqueues
 * the Call.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DataService {
    @GET("oms/customer/app/coupon/balance")
    fun couponBalance(): Call<ResponseData<CouponBalance>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL; the other paths here are relative to it.
     */
    @GET("/gw/merit/customer/integral/open_screen_page")
    fun openScreenPage(): Call<ResponseData<OpenScreenPage>>

    @GET("oms/customer/app/balance/amount")
    fun moneyBalance(): Call<ResponseData<MoneyBalance>>

    @GET("oms/customer/head/images/upload_path")
    fun getCommonOssKey(@Query("file_name") file_name: String): Call<ResponseData<IntegralImagePreItem?>>

    @GET("gw/merit/customer/header/images/upload_path")
    fun getOssKey(@Query("fileName") file_name: String): Call<ResponseData<IntegralImagePreItem>>

    @GET("oms/customer/head/images/upload")
    fun imgCommonUpload(@Query("image_key") imageKey: String): Call<ResponseData<Any?>>

    @GET("gw/merit/customer/header/images/upload")
    fun imgUpload(@Query("imageKey") imageKey: String): Call<ResponseData<String>>


    @GET("gw/merit/customer/integral/my_home")
    fun myGrowthRecord(): Call<ResponseData<Integral>>
}
