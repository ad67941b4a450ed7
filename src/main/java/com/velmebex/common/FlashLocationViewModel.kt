/*
 * Gives screens four location lookups, each run against FlashLocationRepository in a
 * viewModelScope coroutine. Each lookup casts the repository's answer to a SingleResult of the
 * expected type, wraps it in a NetworkResult and sets it on the ResultLiveData of the same name,
 * which the UI observes. Calls do not depend on each other and need no order. If one method is
 * called twice before both finish, the coroutine that completes last sets the final value.
 * Coroutines still running when the ViewModel is cleared are cancelled, so they set nothing.
 */
package com.velmebex.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.location.AddressData
import com.velmebex.common.location.AddressDetailBody
import com.velmebex.common.location.AddressGps
import com.velmebex.common.location.AddressGpsBody
import com.velmebex.common.location.FlashLocationRepository
import com.velmebex.common.location.NewAddressSuggestionBody
import com.velmebex.common.location.NewCoordinateData
import com.velmebex.common.location.NewCoordinateRequestBody
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FlashLocationViewModel @Inject constructor(
    private val repository: FlashLocationRepository,
) : ViewModel() {

    val addressGps = ResultLiveData<AddressGps>()
    /**
     * Carries the same element type as newGetCoordinate but is filled only by newGetDetailAddress,
     * so observers can tell the two lookups apart.
     */
    val newGetDetailAddress = ResultLiveData<List<NewCoordinateData>>()
    val newGetSuggestionAddress = ResultLiveData<List<AddressData>>()
    val newGetCoordinate = ResultLiveData<List<NewCoordinateData>>()

    fun getAddressGps(body: AddressGpsBody) {
        viewModelScope.launch {
            // The value is set inside the coroutine, on viewModelScope's main dispatcher, so a
            // plain assignment is used instead of postValue.
            addressGps.value = NetworkResult(repository.newGetAddressGps(body) as SingleResult<AddressGps>)
        }
    }

    fun newGetCoordinate(body: NewCoordinateRequestBody) {
        viewModelScope.launch {
            newGetCoordinate.value = NetworkResult(repository.newGetCoordinate(body) as SingleResult<List<NewCoordinateData>>)
        }
    }

    fun newGetDetailAddress(body: AddressDetailBody) {
        viewModelScope.launch {
            newGetDetailAddress.value = NetworkResult(repository.newGetDetailAddress(body) as SingleResult<List<NewCoordinateData>>)
        }
    }

    fun newGetSuggestionAddress(body: NewAddressSuggestionBody) {
        viewModelScope.launch {
            newGetSuggestionAddress.value = NetworkResult(repository.newGetSuggestionAddress(body) as SingleResult<List<AddressData>>)
        }
    }

}
