/*
 * When the deferred request fails, this handler ignores the error. It clears request_id,
 * addr_core_id and isAddressAutoFill, then re-clicks confirmButton after 600 ms.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BasePlaceOrderFragmentInitListener11Block1Failure(
    private val fragment: BasePlaceOrderFragment,
) : (Throwable?) -> Unit {
  override operator fun invoke(e: Throwable?): Unit {
    fragment.placeOrder.setRequest_id(null)
    fragment.placeOrder.setAddr_core_id(null)
    fragment.isAddressAutoFill = false
    fragment.lifecycleScope.launch {
      delay(600L)
      fragment.binding.confirmButton.performClick()
    }
  }
}
