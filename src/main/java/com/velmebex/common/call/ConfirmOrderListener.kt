package com.velmebex.common.call

import android.content.DialogInterface

internal class ConfirmOrderListener(private val fragment: CallCourierFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        // Requires mAddressTableItem to be set; nothing is queried while it is null.
        fragment.mAddressTableItem?.let { fragment.queryStoreList(it) }
    }
}
