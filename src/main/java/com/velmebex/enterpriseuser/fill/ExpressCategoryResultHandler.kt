/*
 * Routes one category-check result to the success, failure and error helpers. The success helper
 * gets BulkyCategoryCallback, which switches to the bulky tab and BULKY, and the other two get
 * callbacks that fall back to COMMON; each callback reprices.
 */
package com.velmebex.enterpriseuser.fill

import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class ExpressCategoryResultHandler(private val fragment: BaseFillFragment) : (SingleResult<Any?>) -> Unit {
    override fun invoke(it: SingleResult<Any?>) {
        handleSingleSuccess(it, BulkyCategoryCallback(fragment))
        handleSingleFailure(it, CommonCategoryCallback(fragment))
        handleSingleError(it, CommonCategoryErrorCallback(fragment))
    }
}
