/*
 * Adds the duplicate entry once confirmed, reading addressTableItem from the fragment, so
 * DealWithAddressParse4 must have set it first.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import com.velmebex.express.configuration.data.BatchUserData

class DealWithAddressParse4AlertConfirm(val BatchFragment: BatchFragment, val userData: BatchUserData)
    : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        BatchFragment.addBatchItem(userData, BatchFragment.addressTableItem!!)
    }
}
