/*
 * Factory that builds a new PrintOrderBiz on every call.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.order.biz.PrintOrderBiz

object PrintOrderBizInitializer : () -> PrintOrderBiz {
    override fun invoke() = PrintOrderBiz()
}
