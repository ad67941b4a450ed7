/*
 * When the adapter asks to update a row's label, refreshes the subject explanation for that row's
 * underlying data.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.configuration.data.BatchCompData

class InitAdapterUpdateLabel(val fragment: BatchFragment): (BatchCompData) -> Unit {
    override fun invoke(data: BatchCompData) {
        val _data = data.batchData.data
        fragment.updateSubjectExplainVisibility(_data)
    }
}
