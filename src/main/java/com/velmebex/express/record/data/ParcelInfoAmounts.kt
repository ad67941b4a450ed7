/*
 * Holds one amount entry with its key, label, display value and hidden flag.
 */
package com.velmebex.express.record.data

data class ParcelInfoAmounts(
        val amount: Long,
        val hidden: Boolean,
        val key: String,
        val label: String,
        val value: String,
)
