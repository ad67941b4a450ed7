/*
 * Exposes material-order and phone-number requests to the UI. Each public method launches a
 * coroutine in viewModelScope, awaits one repository call, wraps the response in NetworkResult and
 * assigns it to its own ResultLiveData field. The calls share no state besides these fields, so a
 * screen must observe the field that matches the method it calls. Because the work runs in
 * viewModelScope, any request still pending is cancelled when the view model is cleared, and its
 * result is never posted.
 */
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

@HiltViewModel
class MaterialOrderViewModel @Inject constructor(
    private val repository: MaterialOrderRepository
) : ViewModel() {

    val materialListResult = ResultLiveData<MaterialDatas>()
    val orderResult = ResultLiveData<MaterialOrder>()
    val orderListResult = ResultLiveData<NewMaterialOrderList>()
    /**
     * Fields typed Any expose no typed payload, so observers of these fields can only inspect the
     * NetworkResult wrapper.
     */
    val orderCancelResult = ResultLiveData<Any>()
    /**
     * The payload type is a nullable list, so observers must handle a null list as well as an
     * empty one.
     */
    val detailResult = ResultLiveData<List<DetailOrderData>?>()
    val signConfirmResult = ResultLiveData<Any>()
    val phoneListResult = ResultLiveData<List<String>>()
    val phoneCheckResult = ResultLiveData<Any>()
    val phoneCodeResult = ResultLiveData<Any>()
    val phoneAddResult = ResultLiveData<Any>()
    val phoneDeleteResult = ResultLiveData<Any>()


    fun fetchDetail(mainOrderId: String?) {
        viewModelScope.launch {
            val response = repository.detail(mainOrderId)
            // Overlapping calls are not serialized: if fetchDetail runs twice, whichever response
            // arrives last overwrites the value, whatever order the calls were made in.
            detailResult.value = NetworkResult(response)
        }
    }

    fun fetchMaterialList() {
        viewModelScope.launch {
            val response = repository.materialList()
            materialListResult.value = NetworkResult(response)
        }
    }

    fun placeOrder(body: MaterialOrderBody) {
        viewModelScope.launch {
            val response = repository.order(body)
            orderResult.value = NetworkResult(response)
        }
    }
    fun cancelOrder(body: CancelSunOrderBody) {
        viewModelScope.launch {
            val response = repository.orderCancel(body)
            orderCancelResult.value = NetworkResult(response)
        }
    }
    /**
     * The repository takes the keyword first, so fetchOrderListV3(1, 2, "abc") calls
     * orderListV3("abc", 1, 2); keep this order if either signature changes.
     */
    fun fetchOrderListV3(type: Int, pageNum: Int, keyWord: String?) {
        viewModelScope.launch {
            val response = repository.orderListV3(keyWord,type, pageNum)
            orderListResult.value = NetworkResult(response)
        }
    }
    fun addPhone(body: PhoneAddBody) {
        viewModelScope.launch {
            val response = repository.phoneAdd(body)
            phoneAddResult.value = NetworkResult(response)
        }
    }

    fun checkPhone(phone: String) {
        viewModelScope.launch {
            val response = repository.phoneCheck(phone)
            phoneCheckResult.value = NetworkResult(response)
        }
    }

    fun sendPhoneCode(body: PhoneCodeBody) {
        viewModelScope.launch {
            val response = repository.phoneCode(body)
            phoneCodeResult.value = NetworkResult(response)
        }
    }

    /**
     * Deleting reuses PhoneAddBody, the same body shape used by addPhone.
     */
    fun deletePhone(body: PhoneAddBody) {
        viewModelScope.launch {
            val response = repository.phoneDelete(body)
            phoneDeleteResult.value = NetworkResult(response)
        }
    }

    fun fetchPhoneList() {
        viewModelScope.launch {
            val response = repository.phoneList()
            phoneListResult.value = NetworkResult(response)
        }
    }

    /**
     * Takes the same body type as cancelOrder but calls signConfirm and posts only to
     * signConfirmResult.
     */
    fun confirmSignOrder(body: CancelSunOrderBody) {
        viewModelScope.launch {
            val response = repository.signConfirm(body)
            signConfirmResult.value = NetworkResult(response)
        }
    }
}
