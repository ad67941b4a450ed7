/*
 * Confirm action of the parse-error alert: reopens the edit-address dialog for inputText and
 * stores it in alertDialog, replacing the earlier reference.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import org.jetbrains.anko.alert

class DealWithAddressParse3Confirm(val BatchFragment: BatchFragment, val inputText: String)
    : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        BatchFragment.alertDialog = BatchFragment.requireActivity().alert(EditAddressDialogBlock(BatchFragment, inputText)).show()
    }
}
