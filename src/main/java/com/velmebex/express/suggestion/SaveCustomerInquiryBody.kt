/*
 * Body holding one pno string, with data-class equality and copy.
 */
package com.velmebex.express.suggestion

data class SaveCustomerInquiryBody(
    val pno: String,
)
