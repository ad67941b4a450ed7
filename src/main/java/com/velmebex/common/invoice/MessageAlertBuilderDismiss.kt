/*
 * Same layout as MessageAlertBuilder, except that the confirm button uses DismissDialogListener;
 * CreateResultCodeHandler uses it for code 846005.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class MessageAlertBuilderDismiss(
  private val msg: String,
  private val fragment: InvoiceApplyFragment
) : Function1<AlertBuilder<DialogInterface>, Unit> {

  override fun invoke(builder: AlertBuilder<DialogInterface>) {
    with(builder) {
      message = msg
      positiveButton(fragment.getString(R.string.confirm), DismissDialogListener)
    }
  }
}
