/*
 * Shows an info popup, anchored to the services info view, that states the insurance maximum.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import com.velmebex.common.estimate.InfoPopupWindow
import com.velmebex.express.R
import com.velmebex.express.utils.convertToYuan
import config.ConfigManager

internal class InitListener21(private val owner: BasePlaceOrderFragment) : () -> Unit {

	override fun invoke() {
		val res = ConfigManager.getString("max_insure")

		// A null or empty max_insure config falls back to 50000000. Either value passes through
		// convertToYuan before it is formatted with the ฿ sign.
		var config = if (!TextUtils.isEmpty(res)){
			res!!.toLong()
		} else {
			50000000
		}

		val maxInsure: Long = convertToYuan(config)

		val insuredInfo = String.format(owner.getString(R.string.insured_infos), "฿", maxInsure)

		InfoPopupWindow(insuredInfo, owner._mActivity, owner.binding.services.mServicesInfo)
	}

}
