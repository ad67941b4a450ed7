/*
 * Retrofit GET to "info", returning a call that yields PersonInfo wrapped in ResponseData.
 */
package com.velmebex.express.person.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.person.api.PersonInfo
import retrofit2.Call
import retrofit2.http.GET

interface PersonService {
    @GET("info")
    fun getPersonInfo(): Call<ResponseData<PersonInfo>>

}
