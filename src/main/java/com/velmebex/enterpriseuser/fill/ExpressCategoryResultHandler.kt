package com.velmebex.enterpriseuser.fill

import ext.handleSingleError
import ext.handleSingleFailure
import ext.handleSingleSuccess
import model.SingleResult

/**
 * Success selects BULKY, while failure and error both fall back to COMMON. Every path ends in
 * getPriceFee.
 */
internal class ExpressCategoryResultHandler(private val fragment: BaseFillFragment) : (SingleResult<Any?>) -> Unit {
    override fun invoke(it: SingleResult<Any?>) {
        handleSingleSuccess(it, BulkyCategoryCallback(fragment))
        handleSingleFailure(it, CommonCategoryCallback(fragment))
        handleSingleError(it, CommonCategoryErrorCallback(fragment))
    }
}
