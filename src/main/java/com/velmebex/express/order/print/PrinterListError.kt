/*
 * On a printer-list failure, whether or not a throwable is given, the fragment shows its Bluetooth
 * dialog.
 */
package com.velmebex.express.order.print

internal class PrinterListError(
    private val fragment: BasePrintOrderFragment,
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        fragment.showBluetoothDialog()
    }

}
