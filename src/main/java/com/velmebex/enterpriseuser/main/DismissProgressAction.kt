/*
 * Dismisses the progress dialog it was given when invoked, as a no-argument callback.
 */
package com.velmebex.enterpriseuser.main

import android.app.ProgressDialog

class DismissProgressAction(private val dialog: ProgressDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
