package com.velmebex.express.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.repository.MaterialOrderRepository
import com.velmebex.express.service.CancelSunOrderBody
import com.velmebex.express.service.DetailOrderData
import com.velmebex.express.service.MaterialDatas
import com.velmebex.express.service.MaterialOrder
import com.velmebex.express.service.MaterialOrderBody
import com.velmebex.express.service.NewMaterialOrderList
import com.velmebex.express.service.PhoneAddBody
import com.velmebex.express.service.PhoneCodeBody

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Each endpoint has its own ResultLiveData field, so observers of one request never see another's
 * result. Every method below starts a request and publishes the wrapped response to the field with
 * the matching name.
 */
@HiltViewModel
class MaterialOrderViewModel @Inject constructor(
    private val repository: MaterialOrderRepository
) : ViewModel() {

    val materialList = ResultLiveData<MaterialDatas>()
    val order = ResultLiveData<MaterialOrder>()
    val orderListV3 = ResultLiveData<NewMaterialOrderList>()
    val orderCancel = ResultLiveData<Any>()
    val detail = ResultLiveData<List<DetailOrderData>>()
    val signConfirm = ResultLiveData<Any>()
    val phoneList = ResultLiveData<List<String>>()
    val phoneCheck = ResultLiveData<Any>()
    val phoneCode = ResultLiveData<Any>()
    val phoneAdd = ResultLiveData<Any>()
    val phoneDelete = ResultLiveData<Any>()


    fun detail(mainOrderId: String?) {
        // viewModelScope dispatches on the main thread, which is why the plain value setter is
        // allowed here. The coroutine is cancelled when the ViewModel is cleared, so a late
        // response is then never published.
        viewModelScope.launch {
            val response = repository.detail(mainOrderId)
            detail.value = NetworkResult(response)
        }
    }

    fun materialList() {
        viewModelScope.launch {
            val response = repository.materialList()
            materialList.value = NetworkResult(response)
        }
    }

    fun order(body: MaterialOrderBody) {
        viewModelScope.launch {
            val response = repository.order(body)
            order.value = NetworkResult(response)
        }
    }
    fun orderCancel(body: CancelSunOrderBody) {
        viewModelScope.launch {
            val response = repository.orderCancel(body)
            orderCancel.value = NetworkResult(response)
        }
    }
    /**
     * Each call replaces the previous value, so observers see only one page at a time. Overlapping
     * calls are not ordered: the response that arrives last wins, even if it is for an earlier
     * page.
     */
    fun orderListV3(keyWord:String?,type:Int,pageNum:Int) {
        viewModelScope.launch {
            val response = repository.orderListV3(keyWord,type, pageNum)
            orderListV3.value = NetworkResult(response)
        }
    }
    fun phoneAdd(body: PhoneAddBody) {
        viewModelScope.launch {
            val response = repository.phoneAdd(body)
            phoneAdd.value = NetworkResult(response)
        }
    }

    fun phoneCheck(phone: String) {
        viewModelScope.launch {
            val response = repository.phoneCheck(phone)
            phoneCheck.value = NetworkResult(response)
        }
    }

    fun phoneCode(body: PhoneCodeBody) {
        viewModelScope.launch {
            val response = repository.phoneCode(body)
            phoneCode.value = NetworkResult(response)
        }
    }

    fun phoneDelete(body: PhoneAddBody) {
        viewModelScope.launch {
            val response = repository.phoneDelete(body)
            phoneDelete.value = NetworkResult(response)
        }
    }

    fun phoneList() {
        viewModelScope.launch {
            val response = repository.phoneList()
            phoneList.value = NetworkResult(response)
        }
    }

    fun signConfirm(body: CancelSunOrderBody) {
        viewModelScope.launch {
            val response = repository.signConfirm(body)
            signConfirm.value = NetworkResult(response)
        }
    }
}
