/*
 * Mutable id and card name pair; reassigning either field changes its equality and hash code.
 */
package com.velmebex.identity.data

data class CardTypeItem(
    var id: Int,
    var cardName: String
)
