/*
 * Adds the prompt alert's two buttons: confirm continues the order-location step with null
 * coordinates, and cancel runs an empty callback.
 */
package com.velmebex.common

import android.content.DialogInterface

import com.velmebex.express.R

import org.jetbrains.anko.AlertBuilder

internal class PromptAlertSetup(private val fragment: DeliveryFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(p1: AlertBuilder<out DialogInterface>) {
        p1.positiveButton(R.string.confirm_order, OrderLocationFallback(fragment))
        p1.negativeButton(R.string.cancel,DismissNoOp)
    }
}
