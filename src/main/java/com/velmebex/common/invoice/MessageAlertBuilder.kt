/*
 * Fills an Anko alert with a given message and a confirm button wired to NoOpDialogListener;
 * CreateResultCodeHandler uses it for code 846004.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class MessageAlertBuilder(
  private val msg: String,
  private val fragment: InvoiceApplyFragment
) : Function1<AlertBuilder<DialogInterface>, Unit> {

  override fun invoke(builder: AlertBuilder<DialogInterface>) {
    with(builder) {
      message = msg
      positiveButton(fragment.getString(R.string.confirm), NoOpDialogListener)
    }
  }
}
