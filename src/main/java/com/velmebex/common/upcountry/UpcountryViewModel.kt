package com.velmebex.common.upcountry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.common.CommonHelper
import com.velmebex.core.net.ResponseData
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.network.result.ResultLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class UpcountryViewModel @Inject constructor(private val repository: UpcountryRepository) : ViewModel() {

    val upcountryResult = ResultLiveData<UpcountryData>()
    /**
     * Kept apart from upcountryResult so per-row requests don't notify observers of single
     * requests.
     */
    val indexedUpcountryResult = ResultLiveData<UpcountryData>()
    val indexedResult = MutableLiveData<Int>()

    /**
     * 偏远地区费用
     */
    fun isUpcountry(upcountryReqData: UpcountryReqData) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            CommonHelper.postResult(
                repository.isUpcountry(upcountryReqData),
                this@UpcountryViewModel.upcountryResult
            )
        }
    }

    /**
     * 带位置的偏远地区费用
     */
    fun positionIsUpcountry(position: Int, upcountryReqData: UpcountryReqData) {
        viewModelScope.launch {
            val response = repository.isUpcountry(upcountryReqData)
            // Set once the response is back, and the result is set (not posted) right after it, so
            // the observer reads the index of the row this result belongs to.
            indexedResult.value = position
            this@UpcountryViewModel.indexedUpcountryResult.value = ResultEvent(response)
        }
    }
}
