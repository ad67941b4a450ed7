/*
 * Holds LiveData for two network requests: a radar check and the count of untreated problem
 * shipments. Each trigger method launches a coroutine in viewModelScope and wraps the repository's
 * answer in a NetworkResult before setting it as the LiveData value. Observers read
 * radarCheckResult or radarResult, which return the same object.
 */
package com.velmebex.express.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.radar.api.IRadarRepository
import com.velmebex.express.radar.api.RadarCheck
import com.velmebex.problem.shipment.api.IProblemShipmentRepository
import com.velmebex.problem.shipment.api.data.UntreatHearBeat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class MainViewModel @Inject constructor(
    private val repository: IRadarRepository,
    private val problemRepository: IProblemShipmentRepository,
) : ViewModel() {

    /**
     * 雷达检测结果
     */
    val radarCheckResult = ResultLiveData<RadarCheck>()
    val radarResult get() = radarCheckResult
    val radarProgress = ResultLiveData<Any>()
    fun radarCheck() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is required to assign
            // LiveData.value; the coroutine is cancelled when the ViewModel is cleared.
            radarCheckResult.value = NetworkResult(repository.radarCheck())
        }
    }

    val untreatNumResult = ResultLiveData<UntreatHearBeat>()
    fun untreatNum() {
        viewModelScope.launch {
            untreatNumResult.value = NetworkResult(problemRepository.getUntreatNum())
        }
    }
}
