/*
 * Fills in the confirmation alert: its message, a yes button that submits through ConfirmOrderYes
 * with the given coordinates, and a no button bound to ConfirmOrderNo.
 */
package com.velmebex.enterpriseuser.main

import android.content.DialogInterface
import com.velmebex.express.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder

class ConfirmOrderDialog(
    private val msg: Ref.ObjectRef<String?>,
    private val fragment: BDeliveryFragment,
    private val lat: Double?,
    private val lng: Double?,
) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.apply {
            // msg is a shared mutable box, so the text is read when the alert is built, and a null
            // element throws here.
            message = msg.element!!
            positiveButton(fragment.getString(R.string.yes), ConfirmOrderYes(fragment, lat, lng))
            negativeButton(fragment.getString(R.string.no), ConfirmOrderNo)
        }
    }
}
