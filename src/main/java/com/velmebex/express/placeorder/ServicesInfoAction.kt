/*
 * Shows an info popup titled with opd_infos and filled with the insurance view's services info;
 * mActivity must be non-null.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R

class ServicesInfoAction(private val fragment: ServiceAndChargeFragment) :
    () -> Unit {
    override fun invoke() {
        val title = fragment.getString(R.string.opd_infos)
        InfoPopupWindow(title, fragment.mActivity!!, fragment.binding.opdInsurance.mServicesInfo)
    }
}
