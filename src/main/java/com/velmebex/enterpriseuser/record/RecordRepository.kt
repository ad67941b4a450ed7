/*
 * Exposes parcel deletion by passing the order id unchanged to the injected RecordDataSource.
 */
package com.velmebex.enterpriseuser.record

import com.velmebex.core.netx.SingleResult
import javax.inject.Inject

class RecordRepository @Inject constructor(private val dataSource: RecordDataSource) {



  suspend fun deleteParcel(orderId:String?): SingleResult<Any?> = dataSource.deleteParcel(orderId)



}
