/*
 * Runs batch price inquiries for the UI: each call launches a coroutine in the view model scope,
 * awaits the repository, and publishes the wrapped result to observable live data.
 */
package com.velmebex.common.estimate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.inquire.InquirePriceBatchBody
import com.velmebex.common.inquire.InquirePriceBatchData
import com.velmebex.common.inquire.InquireRepository
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InquireViewModel @Inject constructor(private val repository: InquireRepository) : ViewModel() {

    val inquirePriceBatchResult = ResultLiveData<InquirePriceBatchData>()

    fun inquirePriceBatch(body:InquirePriceBatchBody){
        // Each call starts its own coroutine, so overlapping requests can finish in any order and
        // the last to complete sets the value.
        viewModelScope.launch {
            inquirePriceBatchResult.value = NetworkResult(repository.inquirePriceBatch(body))
        }
    }
}
