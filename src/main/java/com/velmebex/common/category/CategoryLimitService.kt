/*
 * Retrofit API that posts a CategoryLimitBody to the order article spec validation endpoint and
 * returns a CategoryLimit.
 */
package com.velmebex.common.category

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CategoryLimitService {

    @POST("orders/validate/article_spec")
    fun categoryLimit(@Body body: CategoryLimitBody): Call<ResponseData<CategoryLimit>>
}
