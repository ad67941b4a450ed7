/*
 * Handles the shipment URL result by first closing the fragment's progress dialog. It then opens
 * the returned URL in the hosting activity's web view.
 */
package com.velmebex.express.main

import com.velmebex.express.utils.openWebUrl
import com.velmebex.problem.shipment.api.data.UrlData
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
internal class ShipmentUrlObserver(private val fragment: DeliveryIndexFragment) : (SingleResult<UrlData>) -> Unit {
    override fun invoke(it: SingleResult<UrlData>) {
        // The dialog is dismissed and cleared before the result is checked, so it closes on
        // failure as well as on success.
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
        // An empty or missing URL opens nothing. A host that is not a SupportActivity, or no
        // attached activity, also skips the call.
        AppUtils.handleSingleSuccess(it) { _, _, data ->
            data?.url?.takeIf { it.isNotEmpty() }?.let {
                (fragment.activity as? me.yokeyword.fragmentation.SupportActivity)?.openWebUrl(it)
            }
        }
    }
}
