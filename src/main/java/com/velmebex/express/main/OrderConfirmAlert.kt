/*
 * Configures an Anko alert that asks the user to confirm an order and, on yes, submits it with the
 * given coordinates.
 */
package com.velmebex.express.main

import android.content.DialogInterface

import com.velmebex.express.R

import org.jetbrains.anko.AlertBuilder

class OrderConfirmAlert(
    private val msg: String?,
    private val fragment: CDeliveryFragment,
    private val lat: Double?,
    private val lng: Double?
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        // msg must be non-null here, or invoke throws.
        alert.message = msg!!
        alert.positiveButton(fragment.getString(R.string.yes)) {
            fragment.submitOrder(lat, lng)
        }
        alert.negativeButton(fragment.getString(R.string.no)) {

        }
    }

}
