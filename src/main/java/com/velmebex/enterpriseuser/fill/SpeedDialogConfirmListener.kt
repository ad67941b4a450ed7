/*
 * Positive button of the speed dialog: checks the speed option on the fill view, then dismisses
 * the dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class SpeedDialogConfirmListener(
    private val fragment: BaseFillFragment
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        fragment.binding.vFragmentFillSpeed.setCheck(true)
        dialog.dismiss()
    }
}
