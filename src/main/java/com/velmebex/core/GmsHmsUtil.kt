/*
 * Reports which mobile-service stack the device offers. It asks the Huawei and Google availability
 * APIs about the context from ExpressApplication.instance(). Each check is true only on a SUCCESS
 * status, so missing, disabled or outdated services all yield false.
 */
package com.velmebex.core

import com.velmebex.core.app.ExpressApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object GmsHmsUtil {
    // check is: has HMS
    fun isHmsAvailable(): Boolean {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ExpressApplication.instance()) == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    // check is: has GMS
    fun isGmsAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ExpressApplication.instance()) == ConnectionResult.SUCCESS
    }
}
