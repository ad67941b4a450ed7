/*
 * Fills an anko alert with the insurance-maximum tip, built from maxInsure after convertToYuan,
 * and adds a confirm button that runs InsureMaxTipConfirm.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface
import com.velmebex.express.R
import com.velmebex.express.utils.convertToYuan
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder

internal class InsureMaxTipAlert(private val owner: BasePlaceOrderFragment,
	private val maxInsure: Long) : (AlertBuilder<DialogInterface>) -> Unit {
	override fun invoke(it: AlertBuilder<DialogInterface>) {
		// The cast requires an AndroidAlertBuilder; any other AlertBuilder throws
		// ClassCastException.
		val builder = it as AndroidAlertBuilder
		builder.message = String.format(owner.getString(R.string.my_insure_max_kua_tips), convertToYuan(maxInsure)
			.toString())
		builder.positiveButton(owner.getString(R.string.confirm), InsureMaxTipConfirm)

	}
}
