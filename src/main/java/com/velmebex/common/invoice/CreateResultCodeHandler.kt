package com.velmebex.common.invoice

import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

internal class CreateResultCodeHandler(
  private val fragment: InvoiceApplyFragment
) : Function2<Int, String?, Unit> {

  override fun invoke(code: Int, message: String?) {
    val msg = message.orEmpty()
    fragment.run {
      // Codes 846004 and 846005 show msg in a dialog; any other code is shown as a toast.
      when (code) {
        846004 -> {
          this.requireActivity().alert(MessageAlertBuilder(msg, this)).show()
        }
        846005 -> {
          this.requireActivity().alert(MessageAlertBuilderDismiss(msg, this)).show()
        }
        else -> toast(msg)
      }
    }
  }
}
