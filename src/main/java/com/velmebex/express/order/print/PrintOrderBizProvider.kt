/*
 * Zero-argument factory that builds a new PrintOrderBiz on every call.
 */
package com.velmebex.express.order.print

import com.velmebex.express.order.biz.PrintOrderBiz

internal object PrintOrderBizProvider : Function0<PrintOrderBiz> {
    override fun invoke(): PrintOrderBiz {
        return PrintOrderBiz()
    }
}
