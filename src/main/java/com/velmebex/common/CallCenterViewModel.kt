/*
 * Runs three call-center requests through the repository inside viewModelScope and publishes each
 * result, wrapped in NetworkResult, to its own ResultLiveData. Callers observe a holder through
 * its getter before calling the matching request method. Requests still running when the view
 * model is cleared are cancelled with the scope.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.callcenter.CallCenterRepository
import com.velmebex.express.callcenter.data.CallCenterBody
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CallCenterViewModel @Inject constructor(
    private val repository: CallCenterRepository
) : ViewModel() {

    /**
     * Each request has its own holder, so one call's result never overwrites another's, and a
     * repeated call replaces the earlier value.
     */
    private val callCenterFlagResult = ResultLiveData<Any?>()
    private val callCenterPhResult = ResultLiveData<Any?>()
    private val redirectResult = ResultLiveData<Any?>()

    fun callCenterFlag() {
        viewModelScope.launch { callCenterFlagResult.setValue(NetworkResult(repository.callCenterFlag())) }
    }

    fun callCenterPh() {
        viewModelScope.launch { callCenterPhResult.setValue(NetworkResult(repository.callCenterPh())) }
    }

    fun getCallCenterFlag(): ResultLiveData<Any?> = callCenterFlagResult

    fun getCallCenterPh(): ResultLiveData<Any?> = callCenterPhResult

    /**
     * Returns the holder that getRedirect below fills; getRedirect only starts the request.
     */
    fun getGetRedirect(): ResultLiveData<Any?> = redirectResult

    /**
     * The given string becomes the CallCenterBody sent with the request.
     */
    fun getRedirect(f_comm_info: String) {
        viewModelScope.launch { redirectResult.setValue(NetworkResult(repository.getRedirect(
            CallCenterBody(f_comm_info)))) }
    }
}
