/*
 * Adds a single confirm button to an Anko alert, whose listener does nothing. RegionSelectHandler
 * passes it when showing its alert.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface
import com.velmebex.express.R
import kotlin.jvm.functions.Function1
import org.jetbrains.anko.AlertBuilder

internal class RegionAlertBuilder(private val fragment: BasePlaceOrderFragment) :
    Function1<AlertBuilder<DialogInterface>, Unit> {
  override fun invoke(it: AlertBuilder<DialogInterface>) {
    it.positiveButton(fragment.resources.getString(R.string.confirm), ConfirmNoOpListener)
  }
}
