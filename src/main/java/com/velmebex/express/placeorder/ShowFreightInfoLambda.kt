/*
 * Shows an InfoPopupWindow built from the freight_infos string, the fragment's activity and the
 * freight insurance tab's mServicesInfo.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R
import com.velmebex.widget.services.ServicesTabLayout

class ShowFreightInfoLambda(private val fragment: PrintOrderServiceFragment) : () -> Unit {
    override fun invoke() {
        val stringInfo = fragment.getString(R.string.freight_infos)
        InfoPopupWindow(stringInfo, fragment.mActivity, (fragment.binding.freightInsureServices as ServicesTabLayout).mServicesInfo)
    }
}
