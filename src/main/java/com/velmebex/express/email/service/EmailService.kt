/*
 * Retrofit definition of a GET call that sends the new email as a query parameter.
 */
package com.velmebex.express.email.service

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EmailService {

    @GET("info/modify_email")
    fun modifyEmail(@Query("email") email: String): Call<ResponseData<Any>>
}
