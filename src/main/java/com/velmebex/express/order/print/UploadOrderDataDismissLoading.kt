/*
 * Callback that hides the fragment's loading indicator when invoked.
 */
package com.velmebex.express.order.print

class UploadOrderDataDismissLoading(private val fragment: BPrintOrderFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.dismissLoading()
    }
}
