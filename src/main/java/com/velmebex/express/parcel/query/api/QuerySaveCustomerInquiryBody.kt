/*
 * Wraps a single pno string as an immutable value.
 */
package com.velmebex.express.parcel.query.api

data class QuerySaveCustomerInquiryBody(
    val pno: String
)
