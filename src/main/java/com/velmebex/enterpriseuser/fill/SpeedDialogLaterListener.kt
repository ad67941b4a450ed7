/*
 * Later button of the speed dialog: unchecks the speed option on the fill view, then dismisses the
 * dialog.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface

internal class SpeedDialogLaterListener(
    private val fragment: BaseFillFragment
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        fragment.binding.vFragmentFillSpeed.setCheck(false)
        dialog.dismiss()
    }
}
