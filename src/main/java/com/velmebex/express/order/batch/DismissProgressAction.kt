/*
 * Function object that closes the fragment's progress dialog through ViewClickUtils.dismissSafely,
 * and does nothing when no dialog is set.
 */
package com.velmebex.express.order.batch

import com.velmebex.utils.ViewClickUtils

internal class DismissProgressAction(
    private val fragment: BaseBatchPrintFragment
) : () -> Unit {

    override fun invoke() {
        fragment.progressDialog?.let { ViewClickUtils.dismissSafely(it) }
    }
}
