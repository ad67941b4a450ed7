/*
 * A stateless handler for a cancel button that leaves the dialog unchanged.
 */
package com.velmebex.express.printer.ui.board

import android.content.DialogInterface

object CancelAlertAction : (DialogInterface) -> Unit {
	
	// 取消时不做任何处理
	override fun invoke(dialog: DialogInterface) {}
	
}
