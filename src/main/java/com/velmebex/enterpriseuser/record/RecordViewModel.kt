/*
 * Runs parcel deletions through the repository on the ViewModel's coroutine scope and publishes
 * each outcome to an observable live data. The launched coroutine is cancelled with the ViewModel.
 */
package com.velmebex.enterpriseuser.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.LoadingResultLiveData
import com.velmebex.express.network.result.ResultEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecordViewModel @Inject constructor(
        private val repository: RecordRepository
) : ViewModel() {
    private val _deleteParcel = LoadingResultLiveData<Pair<String, SingleResult<Any?>>>()

    fun deleteParcel(orderId: String) {
        viewModelScope.launch {
            val response = repository.deleteParcel(orderId)
            // Pairing the order id with its result lets an observer tell which order a response
            // belongs to when several deletions overlap.
            _deleteParcel.setValue(ResultEvent(Pair(orderId, response)))
        }
    }

    val deleteParcel: LoadingResultLiveData<Pair<String, SingleResult<Any?>>>
        get() = _deleteParcel
}
