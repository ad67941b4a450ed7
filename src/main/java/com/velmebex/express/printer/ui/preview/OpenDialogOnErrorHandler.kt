/*
 * Opens the printer connect dialog for any error and ignores the error itself.
 */
package com.velmebex.express.printer.ui.preview

class OpenDialogOnErrorHandler internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.openPrinterConnectDialog()
    }
}
