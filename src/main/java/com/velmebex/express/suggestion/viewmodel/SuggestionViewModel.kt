/*
 * Exposes the suggestion operations to the UI as fire-and-forget calls whose outcomes arrive
 * through seven observable result holders, one per operation. Each call starts a coroutine in
 * viewModelScope, so work still running when the ViewModel is cleared is cancelled.
 */
package com.velmebex.express.suggestion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.common.deliverResult
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.suggestion.ResolveBody
import com.velmebex.express.suggestion.SaveCustomerInquiryBody
import com.velmebex.express.suggestion.SuggestBody
import com.velmebex.express.suggestion.SuggestType
import com.velmebex.express.suggestion.SuggestionRepository
import com.velmebex.express.suggestion.TagType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SuggestionViewModel @Inject constructor(val repository: SuggestionRepository) : ViewModel() {

    /**
     * Typed as Unit because these operations report only success or failure; the Any-typed holders
     * below leave casting to their observers.
     */
    val suggestResult = ResultLiveData<Unit>()
    val suggestTagResult = ResultLiveData<Any>()
    val suggestReportTagResult = ResultLiveData<Any>()
    val suggestionListResult = ResultLiveData<Any>()
    val ossKey = ResultLiveData<Any>()
    val suggestResolve = ResultLiveData<Unit>()
    val saveCustomerInquiry = ResultLiveData<Unit>()

    // Each request awaits the repository call, then hands its result to the matching live data.
    fun addSuggest(body: SuggestBody) {
        // Each call launches its own coroutine, so repeated calls to one method can finish and
        // deliver in any order.
        viewModelScope.launch {
            deliverResult(repository.addSuggest(body), suggestResult)
        }
    }

    /**
     * The tag and report-tag requests take the same TagType but write to separate holders, so
     * observers of one never see the other's result.
     */
    fun getSuggestReportTag(suggestType: TagType = TagType()) {
        viewModelScope.launch {
            deliverResult(repository.getSuggestReportTag(suggestType), suggestReportTagResult)
        }
    }

    fun getSuggestTag(suggestType: TagType = TagType()) {
        viewModelScope.launch {
            deliverResult(repository.getSuggestTag(suggestType), suggestTagResult)
        }
    }

    fun getSuggestionList(suggestType: SuggestType = SuggestType()) {
        viewModelScope.launch {
            deliverResult(repository.getSuggestionList(suggestType), suggestionListResult)
        }
    }

    fun saveCustomerInquiry(body: SaveCustomerInquiryBody) {
        viewModelScope.launch {
            // This name refers to the property, not the enclosing function.
            deliverResult(repository.saveCustomerInquiry(body), saveCustomerInquiry)
        }
    }

    fun suggestResolve(body: ResolveBody) {
        viewModelScope.launch {
            deliverResult(repository.suggestResolve(body), suggestResolve)
        }
    }

    /**
     * A null file name is passed through to the repository unchanged.
     */
    fun getOssKey(file_name: String?) {
        viewModelScope.launch {
            deliverResult(repository.getOssKey(file_name), ossKey)
        }
    }

}
