/*
 * Pairs a nullable pno with a nullable Int flag for Thailand Post handover.
 */
package com.velmebex.enterpriseuser.record

data class LocalReceiptPreference(
    val pno: String?,
    val handover_thailandpost_enabled: Int?,
)
