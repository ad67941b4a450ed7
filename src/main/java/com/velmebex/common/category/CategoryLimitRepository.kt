/*
 * Repository that passes category limit checks straight to the injected data source and returns
 * its SingleResult unchanged.
 */
package com.velmebex.common.category

import com.velmebex.core.netx.SingleResult
import javax.inject.Inject

class CategoryLimitRepository @Inject constructor(
    private val dataSource: CategoryLimitDataSource
) {

    suspend fun categoryLimit(body: CategoryLimitBody): SingleResult<CategoryLimit> {
        return dataSource.categoryLimit(body)
    }
}
