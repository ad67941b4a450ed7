/*
 * Holds a Long amount with its text, an item with its text, and a hidden flag.
 */
package com.velmebex.enterpriseuser.task

data class Amounts(
    val amount: Long,
    val amount_text: String,
    val hidden: Boolean,
    val item: String,
    val item_text: String
)
