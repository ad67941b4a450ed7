/*
 * Declares the Retrofit calls for the customer address book: a keyword search by page, plus add,
 * delete and edit requests. Each returns a Call that the caller must execute or enqueue. Add and
 * edit send the same body type and differ only in their path.
 */
package app.address.api

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.reciveraddress.data.AddReceiverAddressBody
import com.velmebex.express.addrbooks.data.AddressPageData
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AddressApi {
    @GET("oms/customer/address_book/app/v1")
    fun queryAddresses(
        @Query("currentPage") idx: Int,
        @Query("keyWord") keyword: String
    ): Call<ResponseData<AddressPageData>>


    @POST("oms/customer/address_book/add")
    fun addAddress(@Body body: AddReceiverAddressBody): Call<ResponseData<Any?>>

    @POST("oms/customer/addr_book/info/delete")
    fun deleteAddress(@Body body: DeleteAddressDataBody): Call<ResponseData<Any?>>

    @POST("oms/customer/address_book/edit")
    fun editAddress(@Body body: AddReceiverAddressBody): Call<ResponseData<Any?>>
}
