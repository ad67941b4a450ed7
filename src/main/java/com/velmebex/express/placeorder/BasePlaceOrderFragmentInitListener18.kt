/*
 * Builds an InfoPopupWindow titled with the opd_infos string and bound to the host activity. It
 * shows the services tab's info, and the instance is not kept.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R

internal class BasePlaceOrderFragmentInitListener18(
    private val fragment: BasePlaceOrderFragment,
) : () -> Unit {
  override fun invoke(): Unit {
    val servicesName = fragment.getString(R.string.opd_infos)
    InfoPopupWindow(
        servicesName,
        BasePlaceOrderFragment.getHostActivity(fragment),
        fragment.binding.servicesTab.getMServicesInfo(),
    )
  }
}
