/*
 * Routes the address coordinate lookup to three outcome callbacks. Each of them ends in
 * onGpsResult, and real coordinates are passed only on a complete success.
 */
package com.velmebex.express.placeorder

import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.common.location.AddressGps
import com.velmebex.core.netx.SingleResult
internal class GpsRequestHandler(private val fragment: NewDeliveryFragment) : (SingleResult<AddressGps>) -> Unit {
    // 地址经纬度查询
    override fun invoke(it: SingleResult<AddressGps>) {
        it.handleSingleSuccess(GpsSuccessCallback(fragment))
        // Failure and error both fall back to null coordinates, so the order flow goes on even
        // when the lookup does not succeed.
        it.handleSingleFailure(GpsErrorCallback(fragment))
        it.handleSingleError(GpsFailureHandler(fragment))
    }
}
