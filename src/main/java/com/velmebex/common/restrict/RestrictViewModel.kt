package com.velmebex.common.restrict

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import wrapper.ResultWrapper

class RestrictViewModel(private val repository: RestrictRepository) : ViewModel() {
    val restrictDataResult = MutableLiveData<ResultWrapper>()
    fun restrict() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so assigning value here is allowed.
            restrictDataResult.value = repository.restrict()
        }
    }
}
