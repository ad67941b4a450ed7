/*
 * Fetches restriction settings from the data source, caches the payload on success, and returns
 * the result unchanged to the caller.
 */
package com.velmebex.common.restrict

import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.Result

class RestrictRepository(private val dataSource: RestrictDataSource) {
    suspend fun restrict(): Result<ResponseData<RestrictData>, ResponseData<Any>> {
        val result = dataSource.restrict()
        if (result is Result.Success<*>) {
            try {
                // A failed cast is logged and skipped, so a caching problem never blocks the
                // returned result.
                val data = (result.data as ResponseData<*>).data as RestrictData
                dataSource.saveCache(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
