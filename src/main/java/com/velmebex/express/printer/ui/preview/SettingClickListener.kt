/*
 * Builds the print settings dialog from the fragment's context and current settings, with a
 * FindDeviceCallback bound to the fragment; the dialog object is not kept.
 */
package com.velmebex.express.printer.ui.preview

import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.printer.ui.dialog.PrintSettingDialog

class SettingClickListener internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (ConstraintLayout) -> Unit {

    override fun invoke(v: ConstraintLayout) {
        PrintSettingDialog(
            fragment.requireContext(), fragment.printSetting, FindDeviceCallback(fragment)
        )
    }

}
