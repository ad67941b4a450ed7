/*
 * Shows the printer connect dialog for any error, including a null one.
 */
package com.velmebex.express.order.batch

class PrintErrorHandler(private val fragment: BaseBatchPrintFragment) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        fragment.showPrinterConnectDialog()
    }
}
