/*
 * Dialog action with an empty body; choosing it starts no payment step.
 */
package com.velmebex.common

import android.content.DialogInterface

internal object PayLaterAction : Function1<DialogInterface, Unit> {
	override fun invoke(dialog: DialogInterface) {}
}
