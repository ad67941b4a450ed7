/*
 * Calls dismissSafely on the fragment's loading dialog, skipping the call when it is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.utils.dismissSafely

internal class LoadingDialogDismiss(private val owner: BasePlaceOrderFragment) : () -> Unit {
	override fun invoke() {
		owner.loadingDialog?.dismissSafely()
	}

}
