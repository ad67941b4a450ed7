/*
 * Positive-button handler that passes the captured latitude and longitude, either possibly null,
 * unchanged to the fragment's submitOrder.
 */
package com.velmebex.enterpriseuser.main

import android.content.DialogInterface

class ConfirmOrderYes(
    private val fragment: BDeliveryFragment,
    private val lat: Double?,
    private val lng: Double?,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.submitOrder(lat, lng)
    }
}
