package com.velmebex.express.operation

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A notice with a title, a message and two buttons: the left one (cancel) and the right one
 * (confirm) each close it and then run their action.
 */
class MessageDialog(private val context: Context) {

    fun showMessage(
        message: String,
        titleContent: String,
        leftContent: String,
        rightContent: String,
        leftClick: () -> Unit,
        rightClick: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(titleContent)
            .setMessage(message)
            .setNegativeButton(leftContent) { _, _ -> leftClick() }
            .setPositiveButton(rightContent) { _, _ -> rightClick() }
            .show()
    }
}
