package com.velmebex.express.email.repository

import com.velmebex.core.net.ResponseData
import com.velmebex.express.email.datasource.EmailDataSource
import com.velmebex.express.network.result.UserResult
import javax.inject.Inject

class EmailRepository @Inject constructor(
    private val dataSource: EmailDataSource,
) {

    /**
     * Passes the email straight to the data source; no validation happens here.
     */
    suspend fun modifyEmail(email: String): UserResult<ResponseData<Any>> {
        return dataSource.modifyEmail(email)
    }

}
