/*
 * Declares one Retrofit GET call that sends an email query parameter to info/modify_email.
 */
package app.api.email

import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EmailApi {
    @GET("info/modify_email")
    fun modifyEmail(@Query("email") email: String): Call<ResponseData<Any>>
}
