/*
 * Passes every create result through AppUtils twice, in this order: handleSingleSuccess with
 * CreateResultErrorHandler, then handleSingleFailure with CreateResultCodeHandler.
 */
package com.velmebex.common.invoice

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

internal class CreateResultSuccessHandler(
  private val fragment: InvoiceApplyFragment
) : Function1<SingleResult<Any?>, Unit> {

  override fun invoke(it: SingleResult<Any?>) {
    AppUtils.handleSingleSuccess(it, CreateResultErrorHandler(fragment))

    AppUtils.handleSingleFailure(it, CreateResultCodeHandler(fragment))
  }
}
