/*
 * Keeps recent PlaceOrder items in a LiveData list with the newest first; orderCount is not
 * written here.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class RecentOrderViewModel @Inject constructor() : ViewModel() {
    val orders = MutableLiveData<ArrayList<PlaceOrder>>()
    val orderCount = MutableLiveData<Any?>()

    fun addOrder(order: PlaceOrder) {
        // A null or empty list is replaced by a new one; otherwise the existing list is changed in
        // place. Reassigning it notifies observers, so addOrder(B) on [A] gives [B, A].
        // MutableLiveData's setValue has to be called on the main thread.
        val value = if (orders.value.isNullOrEmpty()) {
            arrayListOf()
        }else{
            orders.value
        }
        value?.add(0, order)

        orders.value = value
    }
}
