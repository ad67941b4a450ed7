/*
 * Runs the login, verification-code, agreement, password and auth-link requests for the login
 * screens. Each public method launches a coroutine in viewModelScope, awaits one suspend call on
 * LoginRepository or VerifyCodeRepository, and hands the outcome to the LiveData named after that
 * method, which the UI observes. There are two delivery styles: login, kaLogin, getSmsCode and
 * getImageCode assign a new ResultEvent to a MutableLiveData directly, and every other method
 * passes its result to CommonHelper.postResult with a ResultLiveData target. The only state is
 * these LiveData fields, and the methods do not depend on one another. The one order the
 * signatures suggest is getImageCode before getSmsCode, because the image code is an argument of
 * the SMS request.
 */
package com.velmebex.express.login.viewmodel

import com.velmebex.express.verifycode.api.ImageCodeData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.CommonHelper
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.login.data.AuthLink
import com.velmebex.express.login.data.AuthLinkBody
import com.velmebex.express.login.data.AuthLinkLoginResult
import com.velmebex.express.login.data.Infos
import com.velmebex.express.login.data.AuthLinkLoginResultBody
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.PassSendSmsCodeBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.data.SetPassWordBody
import com.velmebex.express.login.repositoy.LoginRepository
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.verifycode.api.SmsCodeData
import com.velmebex.express.verifycode.repository.VerifyCodeRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val verifyCodeRepository: VerifyCodeRepository
) : ViewModel() {
    /**
     * Only login writes this field. Each request wraps its DoubleResult in a fresh ResultEvent, so
     * observers get a new value for every completed call.
     */
    val loginResult = MutableLiveData<ResultEvent<DoubleResult<UserData, Any>>>()
    val kaLoginResult = MutableLiveData<ResultEvent<DoubleResult<KAUserData, Any>>>()
    /**
     * Unlike loginResult, this field is filled through CommonHelper.postResult rather than by
     * direct assignment.
     */
    val reLoginResult = ResultLiveData<UserData>()
    val kaReLoginResult = ResultLiveData<KAUserData>()
    val smsCodeResult = MutableLiveData<ResultEvent<SingleResult<SmsCodeData>>>()
    val imageCodeResult = MutableLiveData<ResultEvent<SingleResult<ImageCodeData>>>()
 
    /**
     * Each public getter below returns the backing instance itself, so observers and the methods
     * of this class share the same object.
     */
    private val _agreeAgreement = ResultLiveData<List<Agreement>>()
    val agreeAgreement get() = _agreeAgreement
    private val _disAgreeAgreement = ResultLiveData<List<Agreement>>()
    val disAgreeAgreement get() = _disAgreeAgreement
    private val _sendSmsCode = ResultLiveData<Any>()
    val sendSmsCode get() = _sendSmsCode
    private val _setPassword = ResultLiveData<Any>()
    val setPassword get() = _setPassword

    private val _authLink = ResultLiveData<AuthLink>()
    val authLink get() = _authLink
    private val _authLinkResult = ResultLiveData<Any>()
    val authLinkResult get() = _authLinkResult
    private val _authLinkUnBind = ResultLiveData<Any>()
    val authLinkUnBind get() = _authLinkUnBind
    private val _infos = ResultLiveData<List<Infos>>()
    val infos get() = _infos
    private val _authLinkLogin = ResultLiveData<AuthLink>()
    val authLinkLogin get() = _authLinkLogin
    private val _authLinkLoginResult = ResultLiveData<AuthLinkLoginResult>()
    val authLinkLoginResult get() = _authLinkLoginResult

    /**
     * The method checks none of its arguments. smscode may be null, password defaults to null and
     * login_verify_type defaults to 1, and all of them go to the repository unchanged.
     */
    fun login(smscode: String?, mobile: String,login_verify_type: Int = 1, password: String? = null) {
        // Every call starts its own coroutine with no cancellation of earlier ones. If requests
        // overlap, whichever finishes last leaves its result in loginResult.
        viewModelScope.launch {
            val result = repository.login(smscode,mobile,login_verify_type,password)
            // Setting value directly is allowed here because viewModelScope runs on the main
            // dispatcher, and the coroutine is cancelled when the ViewModel is cleared.
            loginResult.value = ResultEvent(result)
        }
    }

    fun reLogin(body: ReLoginRequestBody){
        viewModelScope.launch {
            val result = repository.reLogin(body)
            CommonHelper.postResult(result,reLoginResult)
        }
    }

    /**
     * imageCode and imageCodeType come from the user's answer to the code returned through
     * imageCodeResult.
     */
    fun getSmsCode(imageCode: String, imageCodeType: String, mobile: String) {
        viewModelScope.launch {
           val result = verifyCodeRepository.getSmsCode(imageCode, imageCodeType, mobile)
            smsCodeResult.value = ResultEvent(result)
        }
    }

    /** A new image code for [mobile], which the SMS code request then carries. */
    fun getImageCode(mobile: String) {
        viewModelScope.launch {
            imageCodeResult.value = ResultEvent(verifyCodeRepository.getImageCode(mobile))
        }
    }

    /**
     * This is a separate login flow that yields KAUserData and publishes to kaLoginResult, not to
     * loginResult.
     */
    fun kaLogin(login: String, password: String) {
        viewModelScope.launch {
            val result = repository.kaLogin(login,password)
            kaLoginResult.value = ResultEvent(result)
        }
    }

    fun kaReLogin(body: BusinessReLoginBody){
        viewModelScope.launch {
            val result = repository.kaReLogin(body)
            CommonHelper.postResult(result,kaReLoginResult)
        }
    }

    //同意协议接口
    fun agreeAgreement(list: AgreementBody) {
        viewModelScope.launch {
            val result = repository.agreeAgreement(list)
            CommonHelper.postResult(result, _agreeAgreement)
        }
    }

    //不同意协议接口
    fun disAgreeAgreement(list: AgreementBody) {
        viewModelScope.launch {
            val result = repository.disAgreeAgreement(list)
            CommonHelper.postResult(result, _disAgreeAgreement)
        }
    }

    fun sendSmsCode(body: PassSendSmsCodeBody) {
        viewModelScope.launch {
            val result = repository.sendSmsCode(body)
            CommonHelper.postResult(result,_sendSmsCode)
        }
    }

    fun setPassword(body: SetPassWordBody) {
        viewModelScope.launch {
            val result = repository.setPassword(body)
            CommonHelper.postResult(result,_setPassword)
        }
    }

    /**
     * The request is sent with a default AuthLinkBody, so the caller supplies nothing. The reply
     * comes back as an AuthLink.
     */
    fun authLink(){
        viewModelScope.launch {
            val result = repository.authLink(AuthLinkBody())
            CommonHelper.postResult(result,_authLink)
        }
    }

    /**
     * authKey is forwarded inside AuthLinkBody, and when it is omitted it stays null.
     */
    fun authLinkResult(authKey:String?=null){
        viewModelScope.launch {
            val result = repository.authLinkResult(AuthLinkBody(authKey = authKey))
            CommonHelper.postResult(result,_authLinkResult)
        }
    }

    fun authLinkUnBind(){
        viewModelScope.launch {
            val result = repository.authLinkUnBind(AuthLinkBody())
            CommonHelper.postResult(result,_authLinkUnBind)
        }
    }

    fun authLinkLogin(){
        viewModelScope.launch {
            val result = repository.authLinkLogin(AuthLinkBody())
            CommonHelper.postResult(result,_authLinkLogin)
        }
    }

    /**
     * This method uses a dedicated AuthLinkLoginResultBody instead of AuthLinkBody, and authKey is
     * passed to it positionally.
     */
    fun authLinkLoginResult(authKey:String?=null){
        viewModelScope.launch {
            val result = repository.authLinkLoginResult(AuthLinkLoginResultBody(authKey))
            CommonHelper.postResult(result,_authLinkLoginResult)
        }
    }

    /**
     * This request takes no body, and its list of Infos reaches observers through infos.
     */
    fun infos(){
        viewModelScope.launch {
            val result = repository.infos()
            CommonHelper.postResult(result,_infos)
        }
    }


}
