/*
 * Callback with no arguments that hides the fragment's loading indicator.
 */
package com.velmebex.express.order.print

class DismissLoadingAction(private val fragment: CPrintOrderFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissLoading()
    }
}
