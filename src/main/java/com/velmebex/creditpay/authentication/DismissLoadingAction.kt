/*
 * Dismisses the fragment's loading dialog if one is set and does nothing when it is null.
 */
package com.velmebex.creditpay.authentication

internal class DismissLoadingAction(private val fragment: FirstStepFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.loadingDialog?.dismiss()
    }
}
