/*
 * Turns repository lookups into observable results. Every public function launches a coroutine in
 * viewModelScope, awaits one repository call and posts the outcome into its own private
 * ResultLiveData, which observers read through a read-only getter. Several functions share one
 * repository call but write to separate holders, so their replies never mix. Calls are not queued,
 * so a later reply replaces an earlier one in the same holder. Pending work is cancelled when the
 * view model is cleared.
 */
package com.velmebex.express.deliver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.postResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MaterialViewModel @Inject constructor(private val repository: MaterialRepository) :
    ViewModel() {
    /**
     * Written only by config(), so observers see nothing until that function has been called.
     */
    private val _config = ResultLiveData<MaterialCategory>()
    val config: ResultLiveData<MaterialCategory>
        get() = _config

    fun config() {
        // The repository call suspends inside the coroutine, so config() returns at once and the
        // result arrives later through _config.
        viewModelScope.launch {
            val result = repository.config()
            result.postResult(_config)
        }
    }

    private val _bizRules = ResultLiveData<BaseCusDeliveryMethod>()
    val bizRules: ResultLiveData<BaseCusDeliveryMethod>
        get() = _bizRules

    fun bizRules(body: DeliveryMethodBody) {
        viewModelScope.launch {
            val result = repository.bizRules(body)
            result.postResult(_bizRules)
        }
    }

    private val _airTransport = ResultLiveData<BaseCusDeliveryMethod>()
    val airTransport: ResultLiveData<BaseCusDeliveryMethod>
        get() = _airTransport

    /**
     * Makes the same repository.bizRules request as bizRules(), but posts into _airTransport, so
     * screens can observe the two answers separately.
     */
    fun airTransport(body: DeliveryMethodBody) {
        viewModelScope.launch {
            val result = repository.bizRules(body)
            result.postResult(_airTransport)
        }
    }

    private val _prompt = ResultLiveData<PromptData>()
    val prompt: ResultLiveData<PromptData>
        get() = _prompt

    fun prompt(body: PromptBody) {
        viewModelScope.launch {
            val result = repository.prompt(body)
            result.postResult(_prompt)
        }
    }


    private val _defaultDoc = ResultLiveData<PromptData>()
    val defaultDoc: ResultLiveData<PromptData>
        get() = _defaultDoc

    /**
     * Also sends repository.prompt, the same as prompt(), promptTh() and codCheck(). It differs
     * from them only in the holder it fills.
     */
    fun defaultDoc(body: PromptBody) {
        viewModelScope.launch {
            val result = repository.prompt(body)
            result.postResult(_defaultDoc)
        }
    }


    private val _promptTh = ResultLiveData<PromptData>()
    val promptTh: ResultLiveData<PromptData>
        get() = _promptTh

    fun promptTh(body: PromptBody) {
        viewModelScope.launch {
            val result = repository.prompt(body)
            result.postResult(_promptTh)
        }
    }

    private val _codCheck = ResultLiveData<PromptData>()
    val codCheck: ResultLiveData<PromptData>
        get() = _codCheck

    /**
     * The reply lands only in _codCheck, so an observer of prompt does not see it.
     */
    fun codCheck(body: PromptBody) {
        viewModelScope.launch {
            val result = repository.prompt(body)
            result.postResult(_codCheck)
        }
    }


    private val _bulky = ResultLiveData<PromptData>()
    val bulky: ResultLiveData<PromptData>
        get() = _bulky

    /**
     * Unlike the functions above, this one takes a BulkyBody and calls its own repository method.
     */
    fun bulky(body: BulkyBody) {
        viewModelScope.launch {
            val result = repository.bulky(body)
            result.postResult(_bulky)
        }
    }
}
