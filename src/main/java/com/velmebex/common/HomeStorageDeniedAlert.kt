/*
 * Builds a non-cancelable warning alert showing the reject tip, whose only button opens permission
 * settings for the host activity and then dismisses the dialog.
 */
package com.velmebex.common

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.AlertBuilder

internal class HomeStorageDeniedAlert(private val fragment: HomeFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.messageResource = R.string.reject_tip
        alert.titleResource = R.string.warning
        // Back press cannot close it, so the confirm button is the only way out.
        alert.isCancelable = false
        alert.positiveButton(R.string.confirm) {
            ViewClickUtils.openPermissionSettings(fragment.hostActivity)
            it.dismiss()
        }
    }
}
