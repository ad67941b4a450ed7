/*
 * Adds a positive button labelled with the fragment's confirm string to an Anko alert; pressing it
 * dismisses the dialog through CameraPermissionDismissListener. The cast requires an
 * AndroidAlertBuilder.
 */
package com.velmebex.common

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class CameraPermissionNeverAskAlert(private val fragment: HomeFragment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val confirm = fragment.getString(R.string.confirm)
        (alert as AndroidAlertBuilder).positiveButton(confirm, CameraPermissionDismissListener)
    }
}
