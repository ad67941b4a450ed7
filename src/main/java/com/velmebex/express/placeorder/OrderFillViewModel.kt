/*
 * Keeps order-filling state as LiveData: a newest-first list of added orders and a separate single
 * current order.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OrderFillViewModel  @Inject constructor() : ViewModel() {

    val placeOrdersLiveData = MutableLiveData<ArrayList<PlaceOrder>>()
    val ordersLiveData = MutableLiveData<PlaceOrder>()

    val ordersData: ArrayList<PlaceOrder>?
        get() = placeOrdersLiveData.value

    fun addOrdersData(order: PlaceOrder) {
        var orderdatas = placeOrdersLiveData.value
        if (orderdatas.isNullOrEmpty()) {
            orderdatas = arrayListOf()
        }
        // Inserting at index 0 keeps the newest order first, and the list is reassigned so
        // observers see the change; LiveData's value setter must run on the main thread.
        orderdatas!!.add(0, order)
        placeOrdersLiveData.value = orderdatas
    }

    fun getCurrentOrder(): PlaceOrder? = ordersLiveData.value

    fun setCurrentOrder(order: PlaceOrder) {
        ordersLiveData.value = order
    }
}
