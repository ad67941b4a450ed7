/*
 * Passes each remote-area lookup straight to the injected data source and returns its result.
 */
package com.velmebex.common.upcountry

import javax.inject.Inject

class UpcountryRepository @Inject constructor(
    private val dataSource: UpcountryDataSource
) {
    suspend fun isUpcountry(body: UpcountryReqData) = dataSource.isUpcountry(body)
}
