package com.velmebex.common.call

import android.content.DialogInterface

internal class ConfirmOrderListener(private val fragment: CallCourierFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        // Requires mAddressTableItem to be set; a null value throws here.
        fragment.queryStoreList(fragment.mAddressTableItem!!)
    }
}
