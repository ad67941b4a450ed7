/*
 * On success this handler ignores code and msg. Like the failure handler, it clears request_id,
 * addr_core_id and isAddressAutoFill, then re-clicks confirmButton 600 ms later.
 */
package com.velmebex.express.placeorder

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BasePlaceOrderFragmentInitListener11Block1Success(
    private val fragment: BasePlaceOrderFragment,
) : (Int, String) -> Unit {
  override operator fun invoke(code: Int, msg: String): Unit {
    fragment.placeOrder.setRequest_id(null)
    fragment.placeOrder.setAddr_core_id(null)
    fragment.isAddressAutoFill = false
    fragment.lifecycleScope.launch {
      delay(600L)
      fragment.binding.confirmButton.performClick()
    }
  }
}
