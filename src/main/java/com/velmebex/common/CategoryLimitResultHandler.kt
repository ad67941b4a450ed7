/*
 * Passes a category-limit response to both AppUtils handlers, with CategoryLimitCallback for
 * success and CategoryLimitErrorCallback for failure; AppUtils decides which one runs.
 */
package com.velmebex.common

import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils
import com.velmebex.common.category.CategoryLimit

internal class CategoryLimitResultHandler(private val fragment: TypeAndWeightFragment) : Function1<SingleResult<CategoryLimit>, Unit> {
    override fun invoke(result: SingleResult<CategoryLimit>) {
        AppUtils.handleSingleSuccess(result, CategoryLimitCallback(fragment))
        AppUtils.handleSingleFailure(result, CategoryLimitErrorCallback(fragment))
    }
}
