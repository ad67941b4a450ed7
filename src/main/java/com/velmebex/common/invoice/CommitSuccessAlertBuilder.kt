/*
 * Fills an Anko alert with the commit-success message and a confirm button whose click is handled
 * by CommitSuccessOkListener, which closes the host activity.
 */
package com.velmebex.common.invoice

import android.content.DialogInterface
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class CommitSuccessAlertBuilder(
  private val fragment: InvoiceApplyFragment
) : Function1<AlertBuilder<DialogInterface>, Unit> {

  override fun invoke(alert: AlertBuilder<DialogInterface>) {
    with(alert) {
      message = fragment.getString(R.string.commit_success)
      positiveButton(fragment.getString(R.string.confirm), CommitSuccessOkListener(fragment))
    }
  }

}
