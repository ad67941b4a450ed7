/*
 * Makes a progress dialog non-cancelable, so the back key cannot dismiss it.
 */
package com.velmebex.enterpriseuser.main

import android.app.ProgressDialog

object IndeterminateDialogSetup : (ProgressDialog) -> Unit {
    override fun invoke(progressDialog: ProgressDialog) {
        progressDialog.setCancelable(false)
    }
}
