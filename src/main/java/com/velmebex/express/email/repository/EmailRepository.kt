/*
 * Passes email-change requests straight to EmailDataSource and returns its SingleResult unchanged,
 * so callers get the data source's success or failure as it is.
 */
package com.velmebex.express.email.repository

import com.velmebex.express.email.datasource.EmailDataSource
import com.velmebex.core.netx.SingleResult
import javax.inject.Inject

class EmailRepository @Inject constructor(
    private val dataSource: EmailDataSource,
) {

    suspend fun modifyEmail(email: String): SingleResult<Any?> {
        return dataSource.modifyEmail(email)
    }

}
