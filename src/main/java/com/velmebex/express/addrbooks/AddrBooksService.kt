/*
 * Retrofit declarations for the address book backend: listing, paging, adding, updating and
 * deleting saved addresses, plus address recommendation and splitting an address into parts. Each
 * method only builds a Call, so nothing is sent until the caller executes or enqueues it.
 */
package com.velmebex.express.addrbooks

import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.ResponseListData
import com.velmebex.express.addrbooks.data.AddResolutionQuestBody
import com.velmebex.express.addrbooks.data.AddressPageData
import com.velmebex.express.addrbooks.data.AddressRecommend
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.AddressResolution
import com.velmebex.express.user.api.common.AddressData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AddrBooksService {

    @GET("addrbooks_v2")
    fun getAddressList(): Call<ResponseListData<AddressData>>

    /**
     * Retrofit rejects a null value for a path parameter, so id must be set before the call is
     * built.
     */
    @DELETE("addrbooks/{id}")
    fun deleteAddress(@Path("id") id: String?): Call<ResponseData<Any?>?>

    /**
     * When the caller omits id, the path segment is taken from the body's own id, keeping URL and
     * payload pointing at one record.
     */
    @PATCH("addrbooks/{id}")
    fun updateAddress(
        @Body addressData: AddressRequestBody,
        @Path("id") id: String? = addressData.id
    ): Call<ResponseData<Any?>?>

    @POST("addrbooks")
    fun addNewAddress(@Body addressData: AddressRequestBody): Call<ResponseData<Any?>?>

    @POST("address/recommend/addressRecommend")
    fun addressRecommend(@Body addressRecommendBody: AddressRecommendBody): Call<ResponseData<AddressRecommend>>

    @POST("address/divide")
    fun addressDetails(@Body body: AddResolutionQuestBody): Call<ResponseData<AddressResolution>>


    /**
     * Paged, filtered listing; an omitted keyword is still sent, as an empty keyWord query value.
     */
    @GET("addrbooks_v2/list")
    fun getUserAddressList(
        @Query("currentPage") currentPage: Int,
        @Query("typeCode") typeCode: Int,
        @Query("keyWord") keyword: String = ""
    ): Call<ResponseData<AddressPageData>>
}
