/*
 * Exposes order-placement network requests to the UI, with one observable result holder per
 * request. Each public method starts a coroutine in viewModelScope, waits for the matching
 * repository call, wraps the response in NetworkResult and assigns it to the holder with the same
 * name, where observers pick it up. Some holders are filled by the same repository call, so a
 * screen can tell which request a result answers. No state links one request to another, so they
 * can be called in any order.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.rate.data.NewInsurePrice
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.enterpriseuser.record.OrderDetailData
import com.velmebex.enterpriseuser.record.WareHouseBean
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.rate.data.OrderSuccessData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceOrderViewModel @Inject constructor(
    private val repository: PlaceOrderRepository
) : ViewModel() {

    /**
     * Each holder keeps only its latest value. If a method is called again before its earlier
     * coroutine finishes, observers keep whichever response arrives last.
     */
    val relation = ResultLiveData<List<Relation>>()
    val rateBatch = ResultLiveData<Rates>()
    /**
     * Filled by the same repository.rateBatch call as rateBatch, but kept separate so a re-quote
     * does not trigger rateBatch observers.
     */
    val updateRateBatch = ResultLiveData<Rates>()
    val cSubmitOrder = ResultLiveData<OrderSuccessData>()
    val bSubmitOrder = ResultLiveData<CourierData>()
    val getOrderDetail = ResultLiveData<OrderDetailData>()
    val bAlterParcelInfo = ResultLiveData<Any?>()
    val cAlterParcelInfo = ResultLiveData<Any?>()
    val selectWareHouse = ResultLiveData<WareHouseBean>()
    val labelExpressCategory = ResultLiveData<Rates>()

    /**
     * find and onTimeDelivery both take their data from repository.find with a HappyReturnBody;
     * only the holder that receives the result differs.
     */
    val find = ResultLiveData<List<HappyReturnItems>>()
    val onTimeDelivery = ResultLiveData<List<HappyReturnItems>>()

    /**
     * 获取保价费相关
     */
    val opdInsure = ResultLiveData<OpdInsureData>()

    /**
     * 获取保价费相关
     */
    val onlyOpdFee = ResultLiveData<OpdInsureData>()

    /**
     * The insurance quote BasePlaceOrderFragment.newCalculateInsure received.
     */
    val insureResult = ResultLiveData<NewInsurePrice?>()

    /**
     * The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared, and
     * nothing is assigned if the request has not finished by then.
     */
    fun relation() {
        viewModelScope.launch {
            relation.value = NetworkResult(repository.relation())
        }
    }

    fun updateRateBatch(body: RateBatchBody) {
        viewModelScope.launch {
            updateRateBatch.value = NetworkResult(repository.rateBatch(body))
        }
    }

    fun rateBatch(body: RateBatchBody) {
        viewModelScope.launch {
            rateBatch.value = NetworkResult(repository.rateBatch(body))
        }
    }


    fun cSubmitOrder(body: CSubmitBody) {
        viewModelScope.launch {
            cSubmitOrder.value = NetworkResult(repository.cSubmitOrder(body))
        }
    }

    fun bSubmitOrder(body: BSubmitBody) {
        viewModelScope.launch {
            bSubmitOrder.value = NetworkResult(repository.bSubmitOrder(body))
        }
    }

    fun getOrderDetail(orderId: String) {
        viewModelScope.launch {
            getOrderDetail.value = NetworkResult(repository.getOrderDetail(orderId))
        }
    }

    fun bAlterParcelInfo(orderId: String, body: BAlterSubmitBody) {
        viewModelScope.launch {
            bAlterParcelInfo.value = NetworkResult(repository.bAlterParcelInfo(orderId, body))
        }
    }

    fun cAlterParcelInfo(orderId: String, body: CAlterSubmitBody) {
        viewModelScope.launch {
            cAlterParcelInfo.value = NetworkResult(repository.cAlterParcelInfo(orderId, body))
        }
    }

    fun selectWareHouse(pno: String) {
        viewModelScope.launch {
            selectWareHouse.value = NetworkResult(repository.selectWareHouse(pno))
        }
    }

    fun labelExpressCategory(body: LabelRateBatchBody) {
        viewModelScope.launch {
            labelExpressCategory.value = NetworkResult(repository.labelExpressCategory(body))
        }
    }

    fun find(body: HappyReturnBody) {
        viewModelScope.launch {
            find.value = NetworkResult(repository.find(body))
        }
    }

    /**
     * This calls repository.find rather than a separate endpoint, so its results land here instead
     * of in find.
     */
    fun onTimeDelivery(body: HappyReturnBody) {
        viewModelScope.launch {
            onTimeDelivery.value = NetworkResult(repository.find(body))
        }
    }

    /**
     * 获取保价费相关
     */
    fun opdInsure(body: OpdInsureBody) {
        viewModelScope.launch {
            opdInsure.value = NetworkResult(repository.opdInsure(body))
        }
    }

    /**
     * 获取保价费相关
     */
    fun onlyOpdFee(body: OpdInsureBody) {
        // This sends the same request as opdInsure, but the result goes to onlyOpdFee, so
        // observers of opdInsure are not notified.
        viewModelScope.launch {
            onlyOpdFee.value = NetworkResult(repository.opdInsure(body))
        }
    }
}
