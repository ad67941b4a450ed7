/*
 * Function object whose every call creates a new PrintOrderBiz.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.order.biz.PrintOrderBiz

internal object PrintOrderBizFactory : () -> PrintOrderBiz {

    override fun invoke(): PrintOrderBiz {
        return PrintOrderBiz()
    }

}
