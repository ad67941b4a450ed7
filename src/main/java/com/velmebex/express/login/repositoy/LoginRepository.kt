/*
 * Exposes login, re-login, password, SMS code, external authorization and agreement operations as
 * suspend functions that each forward their arguments unchanged to the injected LoginDataSource
 * and return its result as is. The repository keeps no state besides that data source and imposes
 * no call order itself.
 */
package com.velmebex.express.login.repositoy

import com.velmebex.express.login.data.AuthLinkBody
import com.velmebex.express.login.data.AuthLinkLoginResultBody
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.PassSendSmsCodeBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.data.SetPassWordBody
import com.velmebex.express.login.datasource.LoginDataSource
import com.velmebex.express.main.data.AgreementBody
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val dataSource: LoginDataSource,
) {
    suspend fun authLinkLogin(
        body: AuthLinkBody,
    ) = dataSource.authLinkLogin(body)

    suspend fun authLinkLoginResult(
        body: AuthLinkLoginResultBody,
    ) = dataSource.authLinkLoginResult(body)

    suspend fun setPassword(
        body: SetPassWordBody,
    ) = dataSource.setPassword(body)

    suspend fun sendSmsCode(
        body: PassSendSmsCodeBody,
    ) = dataSource.sendSmsCode(body)


    /**
     * Only smscode and mobile are required: login(code, mobile) forwards (code, mobile, 1, null),
     * and smscode may be null for a call that supplies a password instead.
     */
    suspend fun login(
        smscode: String?,
        mobile: String,
        login_verify_type: Int = 1,
        password: String? = null,
    ) = dataSource.login(smscode, mobile, login_verify_type, password)

    suspend fun reLogin(
        body: ReLoginRequestBody,
    ) = dataSource.reLogin(body)

    /**
     * Takes raw credentials, whereas kaReLogin below takes a prepared BusinessReLoginBody.
     */
    suspend fun kaLogin(login: String, password: String) =
        dataSource.kaLogin(login, password)

    suspend fun kaReLogin(body: BusinessReLoginBody) = dataSource.kaReLogin(body)

    //授权解除绑定
    suspend fun authLinkUnBind(body: AuthLinkBody) = dataSource.authLinkUnBind(body)

    //授权信息查询
    suspend fun infos() = dataSource.infos()

    //授权结果查询
    suspend fun authLinkResult(body: AuthLinkBody) = dataSource.authLinkResult(body)

    suspend fun authLink(body: AuthLinkBody) = dataSource.authLink(body)

    //同意协议
    suspend fun agreeAgreement(list: AgreementBody) = dataSource.agreeAgreement(list)
    /**
     * Uses the same AgreementBody as agreeAgreement; only the data-source call it reaches differs.
     */
    suspend fun disAgreeAgreement(list: AgreementBody) = dataSource.disAgreeAgreement(list)

}
