/*
 * Fills an Anko alert builder with a single confirm button, labelled from a string resource, that
 * opens permission settings for the fragment's host activity.
 */
package com.velmebex.common

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.AlertBuilder

internal class HomeCameraPermissionAlert(private val fragment: HomeFragment) : Function1<AlertBuilder<DialogInterface>, Unit> {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(fragment.getString(R.string.confirm)) { ViewClickUtils.openPermissionSettings(fragment.hostActivity) }
    }
}
