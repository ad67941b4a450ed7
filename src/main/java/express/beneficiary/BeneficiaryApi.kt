/*
 * Retrofit endpoints that set or update a beneficiary, one for a user and one for a KA account,
 * each posting a BeneficiaryBody and returning a response with no data.
 */
package express.beneficiary

import com.velmebex.core.net.ResponseData
import com.velmebex.express.insurance.data.BeneficiaryBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BeneficiaryApi {
    /**
     * 设置/更新受益人
     */
    @POST("oms/customer/user/v1/beneficiary")
    fun postUserBeneficiary(@Body body: BeneficiaryBody): Call<ResponseData<Unit>>

    /**
     * 设置/更新KA受益人
     */
    @POST("oms/customer/ka/v1/beneficiary")
    fun postKaBeneficiary(@Body body: BeneficiaryBody): Call<ResponseData<Unit>>
}
