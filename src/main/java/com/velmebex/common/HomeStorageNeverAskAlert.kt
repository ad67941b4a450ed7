package com.velmebex.common

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.AlertBuilder

internal class HomeStorageNeverAskAlert(private val fragment: HomeFragment) :
    Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        // This is built the same way as HomeStorageDeniedAlert, so changes to one prompt
        // should be made to both.
        alert.messageResource = R.string.reject_tip
        alert.titleResource = R.string.warning
        alert.isCancelable = false
        alert.positiveButton(R.string.confirm) {
            // Settings open first, then the dialog is dismissed.
            ViewClickUtils.openPermissionSettings(fragment.hostActivity)
            it.dismiss()
        }
    }
}
