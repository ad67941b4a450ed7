/*
 * Closes the fragment's loading dialog, if one exists, when invoked.
 */
package com.velmebex.creditpay.authentication

internal class DismissLoadingCallback(private val fragment: FirstStepFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialog?.dismiss()
    }
}
