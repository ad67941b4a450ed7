/*
 * Declares suspend calls for the parcel query screens, each returning a SingleResult: a lookup of
 * several pnos at once, phone details for one pno, and saving a customer inquiry.
 */
package com.velmebex.express.parcel.query.api.repository

import com.velmebex.express.parcel.query.api.QueryPhoneDetail
import com.velmebex.express.parcel.query.api.QuerySaveCustomerInquiryBody
import com.velmebex.core.netx.SingleResult
interface ParcelQueryRepository {
    suspend fun queryParcel(
        pnoList: List<String>,
        pub_query: Boolean,
        show_sign_pic: Boolean
    ): SingleResult<Any?>

    suspend fun phoneDetail(pno: String): SingleResult<QueryPhoneDetail>

    suspend fun saveCustomerInquiry(body: QuerySaveCustomerInquiryBody): SingleResult<Any?>
}
