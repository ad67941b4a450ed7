/*
 * Dialog button callback that continues the order-location step without coordinates.
 */
package com.velmebex.common

import android.content.DialogInterface

internal class OrderLocationFallback(private val fragment: DeliveryFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.getOrderLocation(null)
    }
}
