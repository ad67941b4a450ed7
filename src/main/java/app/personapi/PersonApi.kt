/*
 * Declares a single Retrofit GET whose Call yields PersonInfo wrapped in ResponseData.
 */
package app.personapi

import com.velmebex.core.net.ResponseData
import com.velmebex.express.person.api.PersonInfo

import retrofit2.Call
import retrofit2.http.GET

interface PersonApi {

    @GET("oms/customer/api/info/user")
    fun fetchUserInfo(): Call<ResponseData<PersonInfo>>
}
