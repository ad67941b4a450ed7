/*
 * Adapts a BatchCompData to its wrapped BatchData, for use as a mapping function.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.configuration.data.BatchData

object BatchCompToBatchData: (BatchCompData) -> BatchData {
    override fun invoke(it: BatchCompData): BatchData {
        return it.batchData
    }

}
