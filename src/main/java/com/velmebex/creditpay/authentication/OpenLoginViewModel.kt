/*
 * Runs login, logout and device registration for the UI. Each runs as a coroutine in
 * viewModelScope, wraps the repository's return in NetworkResult and assigns it to that action's
 * own result holder. Callers observe a holder through its accessor, then trigger the action. The
 * three holders share no state, and unfinished calls are cancelled when the ViewModel is cleared.
 */
package com.velmebex.creditpay.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.api.UserDeviceBody
import com.velmebex.creditpay.login.OpenLoginRepository
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OpenLoginViewModel @Inject constructor(
    private val repository: OpenLoginRepository
) : ViewModel() {
    private val openLoginResult = ResultLiveData<OpenLogin>()
    fun openLoginLiveDataValue(): ResultLiveData<OpenLogin> = openLoginResult

    fun openLogin(body: OpenLoginBody) {
        viewModelScope.launch {
            // Overlapping calls each assign when they complete, so the value left is from
            // whichever finishes last, not necessarily the one started last.
            openLoginResult.value = NetworkResult(repository.openLogin(body))
        }
    }


    private val openLogoutResult = ResultLiveData<Any?>()
    fun openLogoutLiveDataValue(): ResultLiveData<Any?> = openLogoutResult

    fun openLogout() {
        viewModelScope.launch {
            openLogoutResult.value = NetworkResult(repository.openLogout())
        }
    }


    private val saveDeviceResult = ResultLiveData<Any?>()
    fun saveDeviceLiveDataValue(): ResultLiveData<Any?> = saveDeviceResult

    fun saveDevice(body: UserDeviceBody) {
        viewModelScope.launch {
            saveDeviceResult.value = NetworkResult(repository.saveDevice(body))
        }
    }
}
