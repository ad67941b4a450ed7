package com.velmebex.express.placeorder

import android.content.DialogInterface

/**
 * Confirming the tip changes no order or form state.
 */
internal object InsureMaxTipConfirm : (DialogInterface) -> Unit {

	override fun invoke(it: DialogInterface) {
		// Nothing to do when the tip is confirmed
	}
}
