/*
 * Declares the HTTP endpoints that Retrofit turns into calls for wallet login and logout and for
 * FIDO pre-login, login, binding, unbinding and payment authorization. Each method posts its
 * argument as the body to a path relative to the base URL. It returns an unexecuted Call with a
 * ResponseData payload, so nothing is sent until the caller executes or enqueues it. Several
 * endpoints share response types: both logins yield WalletLogin, pre-login and pre-payment yield
 * PreLoginData, and both bind calls yield BindLoginAuthData.
 */
package app.wallet.api

import com.velmebex.core.net.ResponseData
import com.velmebex.express.flp.api.BindLoginAuthBody
import com.velmebex.express.flp.api.BindLoginAuthData
import com.velmebex.express.flp.api.BindPaymentAuthBody
import com.velmebex.express.flp.api.FidoLoginBody
import com.velmebex.express.flp.api.PreBindAuthBody
import com.velmebex.express.flp.api.PreBindAuthData
import com.velmebex.express.flp.api.PreLoginBody
import com.velmebex.express.flp.api.PreLoginData
import com.velmebex.express.flp.api.PrePaymentBody
import com.velmebex.express.flp.api.UnbindBody
import com.velmebex.express.flp.api.WalletLogin
import com.velmebex.express.flp.api.WalletLoginBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletFidoApi {

    @POST("wallet/open-login")
    fun walletLogin(@Body body: WalletLoginBody): Call<ResponseData<WalletLogin>>

    @POST("fido/pre-login")
    fun preLogin(@Body body: PreLoginBody): Call<ResponseData<PreLoginData>>

    @POST("fido/login")
    fun fidoLogin(@Body body: FidoLoginBody): Call<ResponseData<WalletLogin>>

    @POST("fido/pre-bind-auth")
    fun preBindAuth(@Body body: PreBindAuthBody): Call<ResponseData<PreBindAuthData>>

    @POST("fido/bind-login-auth")
    fun bindLoginAuth(@Body body: BindLoginAuthBody): Call<ResponseData<BindLoginAuthData>>

    @POST("fido/unbind")
    fun unbind(@Body body: UnbindBody): Call<ResponseData<Any>>

    /**
     * This is the only endpoint without a body argument, so the POST carries no body.
     */
    @POST("wallet/open-logout")
    fun walletLogout(): Call<ResponseData<Any>>

    @POST("fido/pre-payment")
    fun prePayment(@Body body: PrePaymentBody): Call<ResponseData<PreLoginData>>

    @POST("fido/bind-payment-auth")
    fun bindPaymentAuth(@Body body: BindPaymentAuthBody): Call<ResponseData<BindLoginAuthData>>
}
