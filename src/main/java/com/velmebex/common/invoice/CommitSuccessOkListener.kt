/*
 * Confirm handler for the commit-success alert: sets RESULT_OK on the host activity, then finishes
 * it.
 */
package com.velmebex.common.invoice

import android.app.Activity
import android.content.DialogInterface

internal class CommitSuccessOkListener(
  private val fragment: InvoiceApplyFragment
) : Function1<DialogInterface, Unit> {

  override fun invoke(it: DialogInterface) {
    fragment.hostActivity.setResult(Activity.RESULT_OK)
    fragment.hostActivity.finish()
  }
}
