/*
 * Function object whose every call returns a new SndRestrictBiz instance.
 */
package com.velmebex.express.order.batch

import com.velmebex.common.restrict.SndRestrictBiz

internal object RestrictBizFactory : () -> SndRestrictBiz {
    override fun invoke(): SndRestrictBiz {
        return SndRestrictBiz()
    }

}
