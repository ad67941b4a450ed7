/*
 * Declares four Retrofit POST endpoints for address suggestion, geocoding, address from GPS and
 * place detail. Each sends its argument as the request body and returns a Call that does nothing
 * until enqueued or executed.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FlashLocationService {

    @POST("oms/customer/maps/suggest_address")
    fun newGetSuggestionAddress(
        @Body body: NewAddressSuggestionBody
    ): Call<ResponseData<List<AddressData>>>

    @POST("oms/customer/maps/geocoding")
    fun newGetCoordinate(
        @Body body: NewCoordinateRequestBody
    ): Call<ResponseData<List<NewCoordinateData>>>

    @POST("oms/customer/maps/address_gps")
    fun newGetAddressGps(
        @Body body: AddressGpsBody
    ): Call<ResponseData<AddressGps>>

    /**
     * Its wrapped result type matches the one from geocoding, so DetailAddressCallback fits either
     * call.
     */
    @POST("oms/customer/maps/place_detail")
    fun newGetDetailAddress(
        @Body body: AddressDetailBody
    ): Call<ResponseData<List<NewCoordinateData>>>
}
