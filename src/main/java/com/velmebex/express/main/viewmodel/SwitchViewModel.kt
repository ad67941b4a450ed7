/*
 * Holds four request/result pairs for the main screen: the sensitive-information hide config,
 * agreeing to agreements, disagreeing with them, and unpaid data. Each trigger method launches a
 * coroutine in viewModelScope, calls the matching SwitchRepository method, and sets the wrapped
 * NetworkResult on its own ResultLiveData. Each getter property returns the same object as its
 * backing field.
 */
package com.velmebex.express.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.express.main.repository.SwitchRepository
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.main.data.UnpaidData
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class SwitchViewModel @Inject constructor(
    private val repository: SwitchRepository,
) : ViewModel() {

    val hideCfgResult = ResultLiveData<SwitchCfgData>()
    val hideCfg: ResultLiveData<SwitchCfgData>
        get() = hideCfgResult

    val agreeResult = ResultLiveData<List<Agreement>>()
    val agreeAgreement: ResultLiveData<List<Agreement>>
        get() = agreeResult

    val disagreeResult = ResultLiveData<List<Agreement>>()
    val disAgreeAgreement: ResultLiveData<List<Agreement>>
        get() = disagreeResult

    val unpaidResult = ResultLiveData<UnpaidData>()
    val unpaid: ResultLiveData<UnpaidData>
        get() = unpaidResult

    /**
     * Shares its name with the agreeAgreement property; Kotlin tells them apart because one is
     * called with an argument.
     */
    fun agreeAgreement(list: AgreementBody) {
        viewModelScope.launch {
            // If two calls overlap, the one whose request finishes last sets the final value.
            agreeResult.value = NetworkResult(repository.agreeAgreement(list))
        }
    }

    fun disAgreeAgreement(list: AgreementBody) {
        viewModelScope.launch {
            disagreeResult.value = NetworkResult(repository.disAgreeAgreement(list))
        }
    }

    /**
     * 获取敏感信息隐藏配置
     */
    fun hideCfg() {
        viewModelScope.launch {
            // Set on the main thread, so observers receive it directly.
            hideCfgResult.value = NetworkResult(repository.hideCfg())
        }
    }


    fun unpaid() {
        viewModelScope.launch {
            // The coroutine is cancelled when the ViewModel is cleared, so no value is set after
            // that.
            unpaidResult.value = NetworkResult(repository.unpaid())
        }
    }
}
