/*
 * Yes handler that saves the parcel data through the fragment. It does not call dismiss itself.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class OverWeightYesListener(private val fragment: BaseFillFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.saveParcelData()
    }
}
