/*
 * Launches ParcelQueryActivity through ActivityNavigator and names the fragment to show by its
 * canonical class name under the key fragment_class_name: InquireRouteFragment from start,
 * PnoArgumentFragment from startQuickInquire. Instances are injectable and hold no state.
 */
package com.velmebex.express.parcel.query.api.impl

import android.content.Context
import android.os.Bundle

import com.velmebex.express.parcel.query.api.ParcelQueryApi
import com.velmebex.express.parcel.query.ui.InquireRouteFragment
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import com.velmebex.express.parcel.query.ui.PnoArgumentFragment

import javax.inject.Inject

import navigation.ActivityNavigator

/**
 * ParcelQueryApi的实现
 */
class ParcelQueryApiImpl @Inject constructor() : ParcelQueryApi() {
    override fun start(context: Context) {
        // Only the fragment name is passed on this path, with no params pair.
        ActivityNavigator.startActivity(
            context, ParcelQueryActivity::class.java, arrayOf(
                Pair(
                    "fragment_class_name",
                    InquireRouteFragment::class.java.canonicalName
                )
            )
        )
    }

    override fun startQuickInquire(context: Context, params: Bundle?) {
        // A null params becomes an empty Bundle, so a params pair is always passed.
        ActivityNavigator.startActivity(
            context, ParcelQueryActivity::class.java, arrayOf(
                Pair(
                    "fragment_class_name",
                    PnoArgumentFragment::class.java.canonicalName
                ),
                Pair(
                    "params",
                    params ?: Bundle()
                )
            )
        )
    }

    /**
     * Left empty because the class has no fields to clear.
     */
    override fun stop() {
    }
}
