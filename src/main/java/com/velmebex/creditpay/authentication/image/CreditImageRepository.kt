/*
 * Passes object-URL and upload-info lookups straight to the injected CreditImageDataSource and
 * returns whatever it returns.
 */
package com.velmebex.creditpay.authentication.image

import javax.inject.Inject

class CreditImageRepository @Inject constructor(private val dataSource: CreditImageDataSource) {
    suspend fun getObjectUrl(key: String) = dataSource.getObjectUrl(key)

    /**
     * Callers may leave out folder, in which case null is passed on.
     */
    suspend fun getUploadInfo(fileName: String, folder: String? = null) = dataSource.getUploadInfo(fileName,folder)
}
