/*
 * Passes the looked-up coordinates on only when both latitude and longitude are present.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.location.AddressGps

internal class GpsSuccessCallback(private val fragment: NewDeliveryFragment) : (Int, String, AddressGps) -> Unit {
    // 获取地址经纬度数据
    override fun invoke(code: Int, message: String, result: AddressGps) = fragment.run {
        // A result with lat set but lng null still counts as missing and yields onGpsResult(null).
        if (result.lat == null || result.lng == null)
            onGpsResult(null)
        else
            onGpsResult(result)
    }
}
