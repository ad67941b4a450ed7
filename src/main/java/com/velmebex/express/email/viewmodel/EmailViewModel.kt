/*
 * Sends an email change request through EmailRepository on viewModelScope and publishes the
 * wrapped response to observers of modifyEmailResult.
 */
package com.velmebex.express.email.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import com.velmebex.express.email.repository.EmailRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 邮箱相关的 ViewModel
 */
@HiltViewModel
class EmailViewModel @Inject constructor(
    private val repository: EmailRepository
) : ViewModel() {

    val modifyEmailResult = MutableLiveData<NetworkResult<SingleResult<Any?>>>()
    
    /**
     * 修改邮箱
     * @param email 邮箱地址
     */
    fun modifyEmail(email: String) {
        viewModelScope.launch {
            val result = repository.modifyEmail(email)
            // The value is set directly because viewModelScope resumes on the main thread after
            // the repository call; each call replaces the previous result.
            modifyEmailResult.value = NetworkResult(result)
        }
    }
}
