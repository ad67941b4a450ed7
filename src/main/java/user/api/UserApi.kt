/*
 * Retrofit interface for account setup: it fetches a switch configuration, registers a new user
 * and requests an SMS code, each as an unstarted Call wrapped in ResponseData.
 */
package user.api

import com.velmebex.core.net.ResponseData
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.register.data.RegisSendSmsCodeBody
import com.velmebex.express.register.data.RegisterRequestBody
import com.velmebex.express.user.api.common.UserData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    @GET("oms/pub/customer/config/get_hide_cfg")
    fun fetchSwitchConfig(): Call<ResponseData<SwitchCfgData>>

    /**
     * Only registration returns a typed UserData payload; the SMS call yields an untyped Any body.
     */
    @POST("auth/new_user_reg")
    fun registerUser(@Body registerRequestBody: RegisterRequestBody): Call<ResponseData<UserData>>

    @POST("auth/customer/account/user/send_sms_code")
    fun sendSmsCode(@Body body: RegisSendSmsCodeBody): Call<ResponseData<Any>>

}
