/*
 * Configures the duplicate-consignee alert: confirm adds the entry anyway through
 * DealWithAddressParse4AlertConfirm, which reads the fragment's stored addressTableItem, while
 * cancel does nothing.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import com.velmebex.express.configuration.data.BatchUserData
import org.jetbrains.anko.AlertBuilder

class DealWithAddressParse4Alert(val BatchFragment: BatchFragment, val userData: BatchUserData)
    :(AlertBuilder<*>) -> Unit {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.apply {
            positiveButton(BatchFragment.resources.getString(R.string.confirm), DealWithAddressParse4AlertConfirm(BatchFragment, userData))
            negativeButton(BatchFragment.resources.getString(R.string.cancel), DealWithAddressParse4AlertCancel)
        }
    }

}
