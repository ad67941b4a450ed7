/*
 * Small Android extension helpers: reflective field-by-field equality, guarded dialog dismissal,
 * copy-to-clipboard wiring with a log event and toast, and opening this app's system settings
 * page; they share no state.
 */
package com.velmebex.utils

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.velmebex.common.HomeLogReporter
import com.velmebex.express.R
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.widget.toast.userToast

fun <T : Any> T.compareObj(targetObj: T?): Boolean {
    targetObj ?: return false
    return try {
        // Only fields declared on each runtime class are read, paired by position; any reflection
        // exception makes the result false.
        val sourceFields = this::class.java.declaredFields
        val targetFields = targetObj::class.java.declaredFields

        (0 until sourceFields.size).none { i ->
            sourceFields[i].isAccessible = true
            targetFields[i].isAccessible = true
            sourceFields[i][this] != targetFields[i][targetObj]
        }
    } catch (e: Exception) {
        false
    }
}

fun Dialog.safeDismiss() {
    try {
        // Dismisses only a showing dialog, and prints rather than rethrows any exception.
        if (isShowing) {
            dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun CopyTextView.setDefCopyAfter(copyText: String) {
    // On each copy: set clipboard text, report the event, then toast.
    setCopyCallback {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("copy text", copyText))
        HomeLogReporter.reportWithAccount("A0001_copybtn_click")
        (context.userToast(context.getString(R.string.copy_success)))
    }
}

fun toSelfSetting(context: Context) {
    val intent = Intent()

    // Allows starting from a non-Activity context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    // The package URI selects this app's details screen.
    intent.data = Uri.fromParts("package", context.packageName, null)

    context.startActivity(intent)
}
