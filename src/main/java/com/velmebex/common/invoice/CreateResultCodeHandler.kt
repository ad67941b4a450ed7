package com.velmebex.common.invoice

import kotlin.reflect.x_2

internal class CreateResultCodeHandler(
  private val fragment: InvoiceApplyFragment
) : Function2<Int, String, Unit> {

  override fun invoke(code: Int, msg: String) {
    fragment.run {
      // Codes 846004 and 846005 show msg in a dialog; any other code goes to x_2.l.
      when (code) {
        846004 -> {
          x_2.b(this.requireActivity(), MessageAlertBuilder(msg, this)).m()
        }
        846005 -> {
          x_2.b(this.requireActivity(), MessageAlertBuilderDismiss(msg, this)).m()
        }
        else -> x_2.l(this, msg)
      }
    }
  }
}
