/*
 * Factory that builds a new SndRestrictBiz on every call.
 */
package com.velmebex.express.order.batch

import com.velmebex.common.restrict.SndRestrictBiz

object RestrictBizInitializer : () -> SndRestrictBiz {
    override fun invoke() = SndRestrictBiz()
}
