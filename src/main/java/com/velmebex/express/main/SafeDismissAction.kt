/*
 * Wraps a ProgressDialog as a no-argument callback that closes it through safeDismiss.
 */
package com.velmebex.express.main

import android.app.ProgressDialog

import com.velmebex.utils.safeDismiss

class SafeDismissAction(private val dialog: ProgressDialog) : () -> Unit {
    override fun invoke() {
        dialog.safeDismiss()
    }
}
