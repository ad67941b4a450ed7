/*
 * Cancel action for the duplicate alert; it leaves the list unchanged.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface

object DealWithAddressParse4AlertCancel: (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
    }
}
