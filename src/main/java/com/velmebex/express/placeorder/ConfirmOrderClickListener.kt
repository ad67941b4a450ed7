/*
 * On confirm, resumes the order flow by calling onGpsResult with null, the same call used when no
 * coordinates are available.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface

internal class ConfirmOrderClickListener(private val fragment: NewDeliveryFragment) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        fragment.onGpsResult(null)
    }
}
