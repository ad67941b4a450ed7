/*
 * Adds the buttons of a confirm prompt to an Anko alert: confirm hands the fragment to
 * FinishActivityOnDismiss, and cancel runs the no-op CancelAlertAction.
 */
package com.velmebex.express.printer.ui.board

import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

class BackPressedAlertAction(private val fragment: PrintBoardFragment) : (AlertBuilder<*>) -> Unit {
	
	override fun invoke(alrtBuilder: AlertBuilder<*>) {
		(alrtBuilder as AndroidAlertBuilder).run {
			positiveButton(R.string.confirm, FinishActivityOnDismiss(fragment))
			negativeButton(R.string.cancel, CancelAlertAction)
		}
	}
	
}
