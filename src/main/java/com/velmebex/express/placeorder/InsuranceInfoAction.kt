/*
 * Shows an info popup anchored to serviceInsured.mServicesInfo. Its text fills the insured_infos
 * format with a currency sign and the maximum insurance amount from config, run through
 * convertToYuan.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import config.ConfigManager
import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R
import com.velmebex.express.utils.convertToYuan

class InsuranceInfoAction(private val mFragment: ServiceAndChargeFragment) : () -> Unit {
    override fun invoke() {
        val maxInsureStr = ConfigManager.getString("max_insure")
        val maxInsure =
            if (TextUtils.isEmpty(maxInsureStr)) 50000000L else (maxInsureStr!!.toLong())
        val text = String.format(
            mFragment.getString(R.string.insured_infos),
            "\u0E3F", convertToYuan(maxInsure)
        )
        InfoPopupWindow(
            text,
            mFragment.mActivity!!,
            mFragment.binding.serviceInsured.mServicesInfo
        )
    }
}
