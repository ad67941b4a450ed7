/*
 * Checks that CommonHelper.createApi turns a RetrofitBuilder, a base URL and a service interface
 * into a working service: the request URL is the base URL followed by the method's relative path
 * and query. A base URL that does not end in a slash throws IllegalArgumentException.
 */
package com.velmebex.common

import app.binding.RetrofitBuilder
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class CommonHelperTest {

    interface LabelService {
        @GET("evaluate/label")
        fun labels(@Query("status") status: Int): Call<ResponseBody>
    }

    @Test
    fun createApiSendsTheServicePathUnderTheBaseUrlAsTheEvaluateScreensBuildIt() {
        val builder = RetrofitBuilder()
        builder.addConverterFactory(GsonConverterFactory.create())
        val service = CommonHelper.createApi(builder, "https://gateway.example/api/", LabelService::class.java)
        // "evaluate/label" resolves under "/api/" because the base ends in a slash, and the
        // argument 2 becomes "?status=2".
        assertEquals("https://gateway.example/api/evaluate/label?status=2", service.labels(2).request().url.toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun createApiRefusesABaseUrlThatDoesNotEndInASlash() {
        CommonHelper.createApi(RetrofitBuilder(5), "https://gateway.example/api", LabelService::class.java)
    }
}
