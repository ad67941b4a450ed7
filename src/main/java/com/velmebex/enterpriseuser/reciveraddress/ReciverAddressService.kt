/*
 * Retrofit interface for the receiver address book: a paged list filtered by keyword, plus add,
 * update and delete calls on entries identified by id. Each method returns an unexecuted Call
 * wrapping ResponseData, so the caller decides whether to run it synchronously or enqueue it. Add
 * and update send the same AddReceiverAddressBody.
 */
package com.velmebex.enterpriseuser.reciveraddress

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.reciveraddress.data.AddReceiverAddressBody
import com.velmebex.express.addrbooks.data.AddressPageData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this service.
 */
interface ReciverAddressService {

    /**
     * 收件人地址列表页 V2
     *
     */
    @GET("addrbooks_v2")
    fun getAddressList(@Query("currentPage")currentPage: Int ,
                       @Query("keyWord")keyword:String= ""): Call<ResponseData<AddressPageData>>

    /**
     * 新增收件人联系方式
     */
    @POST("addrbooks")
    fun addReceiverAddress(@Body body: AddReceiverAddressBody):Call<ResponseData<Any?>>

    /**
     * 修改收件人联系方式
     */
    @PATCH("addrbooks/{id}")
    fun updateReceiverAddress(@Path("id")id: String, @Body body: AddReceiverAddressBody):Call<ResponseData<Any?>>

    /**
     * 删除收件人联系方式
     */
    @DELETE("addrbooks/{id}")
    fun deleteReciverAddress(@Path("id")id: String):Call<ResponseData<Any?>>
}
