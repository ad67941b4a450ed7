/*
 * Passes each customer-inquiry save result to AppUtils.handleSingleSuccess, with a success handler
 * bound to the same fragment.
 */
package com.velmebex.express.parcel.query.ui

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils

internal class InquireSingleResultHandler(private val fragment: BaseInquireRouteFragment) :
    Function1<SingleResult<Any?>, Unit> {
    override fun invoke(p1: SingleResult<Any?>) {
        AppUtils.handleSingleSuccess(p1, InquireSuccessHandler(fragment))
    }
}
