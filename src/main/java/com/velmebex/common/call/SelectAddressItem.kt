/*
 * Handles a tap in an address list: it stores the chosen address on the fragment, submits it, then
 * stops outside touches from cancelling the progress dialog.
 */
package com.velmebex.common.call

import android.app.ProgressDialog
import android.content.DialogInterface
import com.velmebex.express.address_lib.AddressTableItem

internal class SelectAddressItem(
    private val fragment: CallCourierFragment,
    private val addressTableItems: List<AddressTableItem>,
    private val dialog: ProgressDialog
) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface, position: Int) {
        // position must be a valid index into addressTableItems, and the !! holds because the
        // value was just set from a non-null element.
        fragment.mAddressTableItem = addressTableItems[position]
        fragment.submit(fragment.mAddressTableItem!!)
        dialog.setCanceledOnTouchOutside(false)
    }
}
