/*
 * Opens the optional-insurance web page. When the fragment has no host activity, nothing happens.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal class BasePlaceOrderFragmentInitListener16(
    private val fragment: BasePlaceOrderFragment,
) : () -> Unit {
  override fun invoke(): Unit {
    val activity = BasePlaceOrderFragment.getHostActivity(fragment)
    if (activity != null) {
      openWebUrl(activity, BaseURL.optInsureUrl())
    }
  }
}
