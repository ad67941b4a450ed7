/*
 * Shows an info popup on the insured-service info view. The popup text is the insured_infos
 * string, filled with the ฿ symbol and the maximum insurable amount.
 */
package com.velmebex.express.order.print

import android.text.TextUtils
import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R
import com.velmebex.express.utils.convertToYuan
import config.ConfigManager

internal class InitListenerInsuredInfo(
    private val fragment: BasePrintOrderFragment,
) : Function0<Unit> {
    override fun invoke() {
        val maxInsure = ConfigManager.getString("max_insure")
        val insureNum = String.format(
            fragment.getString(R.string.insured_infos),
            "฿",
            (if (!TextUtils.isEmpty(maxInsure)) {
                // A non-empty max_insure setting is parsed as a Long, and a non-numeric value
                // throws here. Otherwise 50000000 is used. Either value goes through convertToYuan
                // before formatting.
                maxInsure!!.toLong()
            } else {
                50000000L
            }).let(::convertToYuan)
        )
        InfoPopupWindow(
            insureNum,
            fragment.getSupportActivity(),
            fragment.binding.serviceInsured.mServicesInfo
        )
    }
}
