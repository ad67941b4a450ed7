/*
 * Declares the Retrofit endpoints for customer login, re-login and sign-out, SMS codes, password
 * setting, external-account authorization and binding, and agreement consent. Each method returns
 * an unexecuted Call of ResponseData, so a request goes out only when a caller runs execute or
 * enqueue, and each Call object can run once. Paths are relative and resolve against the base URL
 * of the Retrofit instance that creates the service.
 */
package com.velmebex.express.login.service

import com.velmebex.core.net.ResponseData
import com.velmebex.express.login.data.AuthLink
import com.velmebex.express.login.data.AuthLinkBody
import com.velmebex.express.login.data.AuthLinkLoginResult
import com.velmebex.express.login.data.AuthLinkLoginResultBody
import com.velmebex.express.login.data.Infos
import com.velmebex.express.login.data.LoginRequestBody
import com.velmebex.express.login.data.PassSendSmsCodeBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.data.SetPassWordBody
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.user.api.common.UserData
import handler.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The login and relogin paths are the same auth/new_device_login and auth/device_relogin paths
 * that BLoginService uses, but here the response is parsed as UserData instead of KAUserData, so
 * the interface a caller picks decides the payload type. Authorization calls split across two
 * prefixes: the auth/customer/account/external calls return AuthLink and AuthLinkLoginResult for
 * an external login, while the oms/customer/api/external_account/bind calls cover link generation,
 * result queries, binding info and unbinding. The two agreement calls both return a list of
 * Agreement, and loginOut and infos send no body.
 */
interface LoginService {

    /**
     * 获取授权信息
     */
    @POST("oms/customer/api/external_account/bind/infos")
    fun infos(): Call<ResponseData<List<Infos>>>

    /**
     * 授权结果查询
     */
    @POST("oms/customer/api/external_account/bind/result")
    fun authLinkResult(
        @Body body: AuthLinkBody,
    ): Call<ResponseData<Any>>

    /**
     * 发起授权登录
     */
    @POST("auth/customer/account/external/auth_link")
    fun authLinkLogin(
        @Body body: AuthLinkBody,
    ): Call<ResponseData<AuthLink>>

    /**
     * 授权登录
     */
    @POST("auth/customer/account/external/login")
    fun authLinkLoginResult(
        @Body body: AuthLinkLoginResultBody,
    ): Call<ResponseData<AuthLinkLoginResult>>

    /**
     * 设置新密码
     */
    @POST("auth/customer/account/user/set_password")
    fun setPassword(
        @Body body: SetPassWordBody,
    ): Call<ResponseData<Any>>

    /**
     * 发送短信验证码
     */
    @POST("auth/customer/account/user/send_sms_code")
    fun sendSmsCode(
        @Body body: PassSendSmsCodeBody,
    ): Call<ResponseData<Any>>

    /**
     * 授权解除绑定
     */
    @POST("oms/customer/api/external_account/bind/unbind")
    fun authLinkUnBind(
        @Body body: AuthLinkBody,
    ): Call<ResponseData<Any>>

    /**
     * 授权链接生成
     */
    @POST("oms/customer/api/external_account/bind/auth_link")
    fun authLink(
        @Body body: AuthLinkBody,
    ): Call<ResponseData<AuthLink>>

    /**
     * 登录
     */
    @POST("auth/new_device_login")
    fun login(@Body loginRequestBody: LoginRequestBody): Call<ResponseData<UserData>>

    /**
     * 重新登录
     */
    @POST("auth/device_relogin")
    fun relogin(@Body reloginRequestBody: ReLoginRequestBody): Call<ResponseData<UserData>>

    /**
     * 退出帐号登录
     */
    @POST("account/sign_out")
    fun loginOut(): Call<ResponseData<ApiResponse>>

    /**
     * 同意协议
     */
    @POST("oms/customer/api/agreement/add_agree_agreement")
    fun agreeAgreement(@Body body: AgreementBody): Call<ResponseData<List<Agreement>>>

    /**
     * 不同意协议
     */
    @POST("oms/customer/api/agreement/delete_agree_agreement")
    fun disAgreeAgreement(@Body body: AgreementBody): Call<ResponseData<List<Agreement>>>
}
