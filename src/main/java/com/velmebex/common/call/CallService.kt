/*
 * Retrofit interface with two parallel sets of endpoints, one under user paths and one under ka
 * paths. Each set has a pickup-create POST and a store-list GET, and both sets use the same
 * parameter and response types. It also declares one geocode lookup. Each method returns a Call
 * that the caller must execute or enqueue.
 */
package com.velmebex.common.call

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.enterpriseuser.task.PlaceReturn
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CallService {

    @POST("pms/customer/app/ticket/pickup/user/quickly/create")
    fun callACourier(@Body body: CallBody): Call<ResponseData<CourierData>>

    /**
     * The coordinates are sent as string query parameters named srcLat and srcLng.
     */
    @GET("pms/customer/app/ticket/pickup/user/quickly/create/get_store_list")
    fun getStoreList(
        @Query("srcLat") srcLat: String,
        @Query("srcLng") srcLng: String,
    ): Call<ResponseData<StoreListData>>


    @POST("pms/customer/app/ticket/pickup/ka/quickly/create")
    fun callACourierKA(@Body body: CallBody): Call<ResponseData<CourierData>>

    @GET("pms/customer/app/ticket/pickup/ka/quickly/create/get_store_list")
    fun getKaStoreList(
        @Query("srcLat") srcLat: String,
        @Query("srcLng") srcLng: String,
    ): Call<ResponseData<StoreListData>>

    /**
     * The latlng value is sent unchanged, so the caller must build the combined coordinate string.
     */
    @GET("maps/api/geocode/json")
    fun getLocationPalce(
        @Query("latlng") location: String,
        @Query("language") language: String,
        @Query("key") key: String,
    ): Call<PlaceReturn>
}
