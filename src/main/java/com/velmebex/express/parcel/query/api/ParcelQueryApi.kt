/*
 * Declares start, quick-inquire and stop operations for concrete implementations to supply.
 */
package com.velmebex.express.parcel.query.api

import android.content.Context
import android.os.Bundle

abstract class ParcelQueryApi {
    companion object {
        const val PNO = "pno"
    }

    abstract fun start(context: Context)
    /**
     * params is nullable, so implementations must handle a missing Bundle.
     */
    abstract fun startQuickInquire(context: Context, params: Bundle?)
    abstract fun stop()
}
