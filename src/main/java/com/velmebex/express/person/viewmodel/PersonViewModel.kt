/*
 * Loads the user's person info for observers: getPersonInfo starts a coroutine tied to this view
 * model, awaits the repository and publishes the wrapped result through personInfoResult.
 */
package com.velmebex.express.person.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.person.api.PersonInfo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import com.velmebex.express.person.repository.PersonRepository

@HiltViewModel
class PersonViewModel @Inject constructor(private val repository: PersonRepository) :
    ViewModel() {

    val personInfoResult = MutableLiveData<NetworkResult<SingleResult<PersonInfo>>>()

    fun getPersonInfo() {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main dispatcher;
            // each call replaces the previous result.
            personInfoResult.value = NetworkResult(repository.getPersonInfo())
        }
    }
}
