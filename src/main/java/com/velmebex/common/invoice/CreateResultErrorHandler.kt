/*
 * Shows the commit-success alert and blocks closing it by back press or outside touch, leaving its
 * confirm button as the exit; code, msg and obj are ignored.
 */
package com.velmebex.common.invoice

import org.jetbrains.anko.alert

internal class CreateResultErrorHandler(
  private val fragment: InvoiceApplyFragment
) : Function3<Int, String?, Any?, Unit> {

  override fun invoke(code: Int, msg: String?, obj: Any?) {
    fragment.run {
      fragment.requireActivity().alert(CommitSuccessAlertBuilder(fragment)).build().apply {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
      }
    }
  }
}
