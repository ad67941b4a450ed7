package com.velmebex.express.printer.ui.dialog

import android.widget.ImageView
import app.text.PrintPreviewData
import com.velmebex.express.network.result.ResultEvent

/**
 * Close: the dialog goes without changing the preview's settings.
 */
internal class PrintSettingDialogInitListener1(private val dialog: PrintSettingDialog) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.dismiss()
    }
}

/**
 * Confirm: the edited copy goes to the preview through its state LiveData, then the dialog closes.
 */
internal class PrintSettingDialogInitListener2(private val dialog: PrintSettingDialog) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.callback.fragment.previewViewModel.stateLiveData.value = ResultEvent<PrintPreviewData>(dialog.setting)
        dialog.dismiss()
    }
}

/**
 * Minus: one copy fewer, never below one; the button is disabled at one copy.
 */
internal class PrintSettingDialogInitListener5(private val dialog: PrintSettingDialog) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        if (dialog.setting.copies > 1) dialog.setting.copies -= 1
        dialog.copiesText.text = dialog.setting.copies.toString()
        dialog.minusButton.isEnabled = dialog.setting.copies != 1
    }
}

/**
 * Plus: one copy more, which enables the minus button.
 */
internal class PrintSettingDialogInitListener6(private val dialog: PrintSettingDialog) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.setting.copies += 1
        dialog.copiesText.text = dialog.setting.copies.toString()
        dialog.minusButton.isEnabled = true
    }
}
