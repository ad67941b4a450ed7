/*
 * Holds four nullable fields; pno is fixed, while the other three can be reassigned after
 * construction.
 */
package com.velmebex.enterpriseuser.record

data class ReceiptPreferenceBody(
    val pno: String?,
    var locationNoteCategory: Int?,
    var contactNoteCategory: Int?,
    var receiverNote: String?
)
