/*
 * Retrofit endpoint that posts a BeneficiaryBody to the relative path "beneficiary"; the returned
 * Call yields a ResponseData with a Unit payload.
 */
package com.velmebex.express.insurance

import com.velmebex.core.net.ResponseData
import com.velmebex.express.insurance.data.BeneficiaryBody

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface InsuranceService {

    @POST("beneficiary")
    fun beneficiary(@Body body: BeneficiaryBody): Call<ResponseData<Unit>>
}
