/*
 * Builds an InfoPopupWindow from the opd_infos string, the activity and the opd tab's
 * mServicesInfo. mActivity must be non-null here, or !! throws.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R

internal class PrintOrderServiceFragmentInitListener13(
    private val owner: PrintOrderServiceFragment,
) : () -> Unit {
    override fun invoke() {
        InfoPopupWindow(owner.getString(R.string.opd_infos),
            owner.mActivity!!,
            owner.binding.opdInsuranceTab.mServicesInfo)
    }
}
