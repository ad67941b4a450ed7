/*
 * Exposes the repository's restriction fetch to the UI: each restrict() call launches a coroutine
 * and publishes the result through LiveData.
 */
package com.velmebex.common.restrict

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.Result
import kotlinx.coroutines.launch

class RestrictViewModel(private val repository: RestrictRepository = RestrictRepository(RestrictDataSource())) : ViewModel() {
    val restrictDataResult = MutableLiveData<Result<ResponseData<RestrictData>, ResponseData<Any>>>()
    fun restrict() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be assigned directly
            // instead of posted.
            restrictDataResult.value = repository.restrict()
        }
    }
}
