/*
 * Runs the problem-shipment requests for the screens and hands back their outcomes. Each public
 * method starts a coroutine in viewModelScope, calls the matching repository method, wraps what it
 * returns in NetworkResult and sets it on the ResultLiveData field of the same name. The methods
 * return nothing, so a view must observe the field to see the outcome. The requests share no state
 * and can be called in any order.
 */
package com.velmebex.express.problematic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.core.net.BaseResponse
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ImageBody
import com.velmebex.problem.shipment.api.data.ImageCode
import com.velmebex.problem.shipment.api.data.ImageVerifyBody
import com.velmebex.problem.shipment.api.data.PieceListBody
import com.velmebex.problem.shipment.api.data.ProblematicData
import com.velmebex.problem.shipment.api.data.SmsBody
import com.velmebex.problem.shipment.api.data.UntreatHearBeat
import com.velmebex.problem.shipment.api.data.UrlData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository

@HiltViewModel
class ProblematicViewModel @Inject constructor(
    private val repository: ProblemShipmentRepository
) : ViewModel() {

    /**
     * Each field from here down is set in this class only by the method with the same name. Kotlin
     * lets a property and a function share a name, so the same word means the field or the call
     * depending on whether it is invoked.
     */
    val getProblematicList = ResultLiveData<ProblematicData>()
    val getUntreatNum = ResultLiveData<UntreatHearBeat>()
    val changeProblematicStatus = ResultLiveData<BaseResponse>()
    val changeParcelInfo = ResultLiveData<BaseResponse>()
    val smsCode = ResultLiveData<Any>()
    val checkCode = ResultLiveData<Any>()
    val pieceList = ResultLiveData<ProblematicData>()
    val shortUrl = ResultLiveData<String>()
    val getImageCode = ResultLiveData<ImageCode>()
    val verifyImageCode = ResultLiveData<UrlData>()
    /** Whether the deliver menu shows its problem-piece group; no request of the tree posts it, so the menu keeps its switch's answer. */
    val statusResult = ResultLiveData<Boolean>()

    /**
     * viewModelScope runs on the main dispatcher, which makes this setValue call happen on the
     * main thread. The job is cancelled when the ViewModel is cleared, and a result that is still
     * pending is then never set.
     */
    fun changeParcelInfo(body: ChangeInfoBody) {
        viewModelScope.launch { changeParcelInfo.setValue(NetworkResult(repository.changeParcelInfo(body))) }
    }

    fun changeProblematicStatus(body: ChangeProblematicBody) {
        viewModelScope.launch { changeProblematicStatus.setValue(NetworkResult(repository.changeProblematicStatus(body))) }
    }

    /**
     * Calls are neither queued nor cancelled. If two page loads overlap, their results are set in
     * the order the requests finish, so an earlier, slower page can replace a later one.
     */
    fun getProblematicList(currentPage: Int, type: String) {
        viewModelScope.launch { getProblematicList.setValue(NetworkResult(repository.getProblematicList(currentPage,type))) }
    }

    fun getUntreatNum() {
        viewModelScope.launch { getUntreatNum.setValue(NetworkResult(repository.getUntreatNum())) }
    }

    fun shortUrl(phone: String) {
        viewModelScope.launch { shortUrl.setValue(NetworkResult(repository.shortUrl(phone))) }
    }

    fun getImageCode(body: ImageBody) {
        viewModelScope.launch { getImageCode.setValue(NetworkResult(repository.getImageCode(body))) }
    }

    fun verifyImageCode(body: ImageVerifyBody) {
        viewModelScope.launch { verifyImageCode.setValue(NetworkResult(repository.verifyImageCode(body))) }
    }

    fun smsCode(body: SmsBody) {
        viewModelScope.launch { smsCode.setValue(NetworkResult(repository.smsCode(body))) }
    }

    fun checkCode(body: SmsBody) {
        viewModelScope.launch { checkCode.setValue(NetworkResult(repository.checkCode(body))) }
    }

    fun pieceList(body: PieceListBody) {
        viewModelScope.launch { pieceList.setValue(NetworkResult(repository.pieceList(body))) }
    }
}
