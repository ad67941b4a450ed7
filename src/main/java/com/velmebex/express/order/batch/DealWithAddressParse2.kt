/*
 * Address-parse callback that ignores its five parsed parts and opens the edit-address dialog for
 * the raw input, storing the dialog on the fragment.
 */
package com.velmebex.express.order.batch

import org.jetbrains.anko.alert

class DealWithAddressParse2(val BatchFragment: BatchFragment, val inputText: String)
    : (String?, String?, String?, String?, String?) -> Unit {
    override fun invoke(prov: String?, city: String?, dis: String?, pos: String?, detail: String?) {
        BatchFragment.alertDialog = BatchFragment.requireActivity().alert(EditAddressDialogBlock(BatchFragment, inputText)).show()
    }
}
