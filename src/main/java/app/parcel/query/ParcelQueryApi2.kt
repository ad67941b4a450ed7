/*
 * Declares three HTTP endpoints for Retrofit, with paths resolved against the base URL of the
 * Retrofit instance that builds this interface. Each method returns an unexecuted Call whose body
 * is a ResponseData wrapper around the endpoint's payload type.
 */
package app.parcel.query

import com.velmebex.core.net.ResponseData
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.parcel.query.api.ParcelQueryBody
import com.velmebex.express.parcel.query.api.QueryPhoneDetail
import com.velmebex.express.parcel.query.api.QuerySaveCustomerInquiryBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParcelQueryApi2
{
	@POST("parcels/track_parcel_batch")
	fun trackParcelBatch(@Body data: ParcelQueryBody): Call<ResponseData<List<InquireReturnData>>>

	@POST("suggest/saveCustomerInquiry")
	fun saveCustomerInquiry(@Body data: QuerySaveCustomerInquiryBody): Call<ResponseData<Any>>

	@GET("pms/customer/app/phone_detail")
	fun getPhoneDetail(@Query("pno") pno: String): Call<ResponseData<QueryPhoneDetail>>
}
