/*
 * Exposes the wallet login, FIDO login, binding, unbinding and payment-preparation requests to the
 * UI as observable results. Each public action launches a coroutine in viewModelScope, waits for
 * the matching WalletLoginRepository call, wraps its return in NetworkResult and assigns it to a
 * private ResultLiveData, which observers reach through a getter property of the same name. No
 * call order is enforced here, and pending requests are cancelled when the view model is cleared.
 */
package com.velmebex.express.flp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.velmebex.express.flp.api.repository.WalletLoginRepository
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model and injects the repository through the constructor.
 */
@HiltViewModel
class FlpLoginViewModel @Inject constructor(
    private val repository: WalletLoginRepository
) : ViewModel() {

    private val preLoginResult = ResultLiveData<PreLoginData>()
    /**
     * A property and a function may share the name preLogin, so observers read the property while
     * callers pass a body to the function.
     */
    val preLogin: ResultLiveData<PreLoginData> get() = preLoginResult

    private val openLoginResult = ResultLiveData<WalletLogin>()
    val openLogin: ResultLiveData<WalletLogin> get() = openLoginResult

    /**
     * Shares the WalletLogin type with openLogin but keeps its own stream, so an observer can tell
     * which login flow produced the result.
     */
    private val fidoLoginResult = ResultLiveData<WalletLogin>()
    val fidoLogin: ResultLiveData<WalletLogin> get() = fidoLoginResult

    private val preBindAuthResult = ResultLiveData<PreBindAuthData>()
    val preBindAuth: ResultLiveData<PreBindAuthData> get() = preBindAuthResult

    private val bindLoginAuthResult = ResultLiveData<BindLoginAuthData>()
    val bindLoginAuth: ResultLiveData<BindLoginAuthData> get() = bindLoginAuthResult

    private val unbindResult = ResultLiveData<Any>()
    val unbind: ResultLiveData<Any> get() = unbindResult

    /**
     * Payment preparation delivers the same PreLoginData type as preLogin.
     */
    private val prePaymentResult = ResultLiveData<PreLoginData>()
    val prePayment: ResultLiveData<PreLoginData> get() = prePaymentResult

    fun preLogin(body: PreLoginBody) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value is set on the main thread;
            // if two calls overlap, the one finishing last overwrites the other.
            preLoginResult.value = NetworkResult(repository.preLogin(body))
        }
    }

    fun openLogin(body: WalletLoginBody) {
        viewModelScope.launch {
            openLoginResult.value = NetworkResult(repository.openLogin(body))
        }
    }

    fun fidoLogin(body: FidoLoginBody) {
        viewModelScope.launch {
            fidoLoginResult.value = NetworkResult(repository.fidoLogin(body))
        }
    }

    fun preBindAuth(body: PreBindAuthBody) {
        viewModelScope.launch {
            preBindAuthResult.value = NetworkResult(repository.preBindAuth(body))
        }
    }

    /**
     * Uses the same BindLoginAuthData type as the login binding, but updates on its own stream.
     */
    private val bindPaymentAuthResult = ResultLiveData<BindLoginAuthData>()
    val bindPaymentAuth: ResultLiveData<BindLoginAuthData> get() = bindPaymentAuthResult

    fun bindLoginAuth(body: BindLoginAuthBody) {
        viewModelScope.launch {
            bindLoginAuthResult.value = NetworkResult(repository.bindLoginAuth(body))
        }
    }

    fun bindPaymentAuth(body: BindPaymentAuthBody) {
        viewModelScope.launch {
            bindPaymentAuthResult.value = NetworkResult(repository.bindPaymentAuth(body))
        }
    }

    fun unbind(body: UnbindBody) {
        viewModelScope.launch {
            // Typed Any, so the result accepts whatever the repository's unbind call returns.
            unbindResult.value = NetworkResult(repository.unbind(body))
        }
    }

    fun prePayment(body: PrePaymentBody) {
        viewModelScope.launch {
            prePaymentResult.value = NetworkResult(repository.prePayment(body))
        }
    }
}
