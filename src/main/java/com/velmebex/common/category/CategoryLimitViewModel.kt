/*
 * Fetches category limits for a request body and publishes them through categoryLimit. Each call
 * launches a coroutine in viewModelScope, awaits the repository, and wraps the result in
 * NetworkResult. Overlapping calls are not cancelled, so whichever finishes last sets the value.
 */
package com.velmebex.common.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryLimitViewModel @Inject constructor(
    private val repository: CategoryLimitRepository
) : ViewModel() {

    val categoryLimit = ResultLiveData<CategoryLimit>()

    fun categoryLimit(body: CategoryLimitBody) {
        viewModelScope.launch {
            categoryLimit.value = NetworkResult(repository.categoryLimit(body))
        }
    }
}
