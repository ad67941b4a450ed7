/*
 * Immutable data holder carrying one message string, with generated equality and copy.
 */
package com.velmebex.enterpriseuser.record

data class ProcessingResult(
    val message: String
)
