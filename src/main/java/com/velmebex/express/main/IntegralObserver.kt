/*
 * Updates the points view from an Integral result and shows or hides its layout according to
 * hideMyPointsStore.
 */
package com.velmebex.express.main

import android.view.View
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.common.coupon.Integral
import com.velmebex.core.netx.SingleResult
/**
 * 积分观察者
 */
internal class IntegralObserver(
    private val fragment: MineHomeFragment
) : (SingleResult<Integral>) -> Unit {
    override fun invoke(it: SingleResult<Integral>) {
        it.handleSingleSuccess { _, _, data ->
            if (data.hideMyPointsStore != true) {
                fragment.updateIntegralView(data)
                fragment.binding.layoutIntegral.visibility = View.VISIBLE
            } else {
                // The view is refreshed in both branches, so it holds current data even while
                // hidden.
                fragment.updateIntegralView(data)
                fragment.binding.layoutIntegral.visibility = View.GONE
            }
        }
    }
}
