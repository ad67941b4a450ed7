/*
 * Retrofit endpoint that posts a category with its dimensions and weight, and returns a
 * CategoryLimit wrapped in ResponseData.
 */
package com.velmebex.common.category

import com.velmebex.core.net.ResponseData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CategoryLimitApi {
    @POST("oms/customer/order/validate/article_spec")
    fun validateArticleSpec(@Body data: CategoryLimitBody): Call<ResponseData<CategoryLimit>>
}
