/*
 * Shows the insurance info popup, filling the insured_infos format string with a fixed symbol and
 * the configured maximum insured amount after convertToYuan.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R
import com.velmebex.express.utils.convertToYuan
import com.velmebex.widget.services.ServicesTabLayout
import config.ConfigManager

class ShowInsureInfoLambda(private val fragment: PrintOrderServiceFragment) : () -> Unit {
    override fun invoke() {
        val maxInsure = ConfigManager.getString("max_insure")
        // A missing or empty max_insure falls back to 50000000, and a non-numeric value makes
        // parseLong throw NumberFormatException.
        val max = if (TextUtils.isEmpty(maxInsure)) 50000000L else java.lang.Long.parseLong(maxInsure!!)
        val max2 = max.convertToYuan()
        val string = fragment.getString(R.string.insured_infos)
        val objArr = arrayOf<Any>("\u0e3f", max2)
        // The format string has to accept two arguments, in this order.
        val string2 = String.format(string, *objArr)
        InfoPopupWindow(string2, fragment.mActivity, (fragment.binding.insuredServices as ServicesTabLayout).mServicesInfo)
    }
}
