/*
 * Ignores the error code and message, clears the pending flag, and prints the receipt anyway.
 */
package com.velmebex.express.order.print

class PrePrintErrorCallback(private val fragment: BasePrintOrderFragment) : Function2<Int, String, Unit> {

    override fun invoke(code: Int, message: String) {
        fragment.pendingFlag = null
        fragment.printReceipt()
    }
}
