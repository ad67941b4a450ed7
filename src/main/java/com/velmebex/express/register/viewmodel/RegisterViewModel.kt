/*
 * Backs the registration screen by turning each request into observable state. Every public method
 * launches one repository call in viewModelScope, wraps the returned result in a NetworkResult and
 * stores it in the matching LiveData for the screen to observe. getSmsCode and getImageCode go
 * through the verify-code repository, and the other calls go through the register repository. Some
 * holders are also exposed under second names.
 */
package com.velmebex.express.register.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.register.data.RegisSendSmsCodeBody
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.verifycode.api.SmsCodeData
import com.velmebex.express.verifycode.api.ImageCodeData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.velmebex.express.register.repository.RegisterRepository
import com.velmebex.express.verifycode.api.IVerifyCodeRepository

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val repository: RegisterRepository,
    private val verifyCodeRepository: IVerifyCodeRepository
) : ViewModel() {
    /**
     * Each call overwrites the previous value, so when calls to one method overlap, observers keep
     * whichever finishes last.
     */
    val registerResult = MutableLiveData<NetworkResult<SingleResult<UserData>>>()
    val smsCodeResult = MutableLiveData<NetworkResult<SingleResult<SmsCodeData>>>()
    private val sendSmsCodeResult = MutableLiveData<NetworkResult<SingleResult<Any?>>>()
    val sendSmsCode get() = sendSmsCodeResult
    private val hideCfgResult = MutableLiveData<NetworkResult<SingleResult<SwitchCfgData>>>()

    /**
     * The property and the hideCfg() function share a name: without parentheses it reads the
     * holder, and with them it starts the request.
     */
    val hideCfg get() = hideCfgResult

    val imageCodeResult = MutableLiveData<NetworkResult<SingleResult<ImageCodeData>>>()

    // The register screen reads the same results under these names: the SMS code request, the
    // registration (which logs the user in) and the referee-field switches.
    val registerState get() = smsCodeResult
    val cfgState get() = registerResult
    val loadingState get() = hideCfgResult

    fun getSmsCode(imageCode: String, imageCodeType: String, mobile: String) {
        // viewModelScope runs on the main thread, so value can be set directly instead of through
        // postValue. Clearing the ViewModel cancels the request and leaves the holder unchanged.
        viewModelScope.launch {
            smsCodeResult.value = NetworkResult(
                verifyCodeRepository.getSmsCode(
                    imageCode,
                    imageCodeType,
                    mobile
                )
            )
        }
    }

    /** A new image code for [mobile], which the SMS code request then carries. */
    fun getImageCode(mobile: String) {
        viewModelScope.launch {
            imageCodeResult.value = NetworkResult(verifyCodeRepository.getImageCode(mobile))
        }
    }

    fun hideCfg() {
        viewModelScope.launch {
            hideCfgResult.value = NetworkResult(repository.hideCfg())
        }
    }

    /**
     * referee_mobile and refereeStaffId may be null and pass through unchanged, while password
     * defaults to null when omitted.
     */
    fun register(
        smscode: String,
        mobile: String,
        referee_mobile: String?,
        refereeStaffId: String?,
        password: String? = null
    ) {
        viewModelScope.launch {
            registerResult.value =
                NetworkResult(
                    repository.register(
                        smscode,
                        mobile,
                        referee_mobile,
                        refereeStaffId,
                        password
                    )
                )
        }
    }

    /**
     * The result lands in sendSmsCodeResult, kept apart from the smsCodeResult that getSmsCode
     * fills.
     */
    fun sendSmsCode(
        body: RegisSendSmsCodeBody
    ) {
        viewModelScope.launch {
            sendSmsCodeResult.value = NetworkResult(
                repository.sendSmsCode(
                    body
                )
            )
        }
    }
}
