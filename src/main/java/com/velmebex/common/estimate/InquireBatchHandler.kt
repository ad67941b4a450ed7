/*
 * Network callback for the batch price inquiry. It dismisses the loading dialog before looking at
 * the result. On success it passes the code, message and data to InquireBatchDataHandler.
 */
package com.velmebex.common.estimate

import com.velmebex.core.netx.SingleResult
import com.velmebex.common.inquire.InquirePriceBatchData
import com.velmebex.core.netx.onSuccess
class InquireBatchHandler(private val fragment: StandardPriceFragment) :(SingleResult<InquirePriceBatchData>)->Unit{
    override fun invoke(it: SingleResult<InquirePriceBatchData>) {
        fragment._mLoadingDialog.dismiss()
        it.onSuccess(InquireBatchDataHandler(fragment))
    }

}
