package com.velmebex.common.estimate

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleSuccess
class InquireBatchHandler(private val fragment: StandardPriceFragment) :(SingleResult)->Unit{
    override fun invoke(it: SingleResult) {
        // This runs before the success check, so the loading dialog closes whatever the result.
        fragment.loadingDialog.dismiss()
        handleSingleSuccess(it,InquireBatchDataHandler(fragment))
    }

}
