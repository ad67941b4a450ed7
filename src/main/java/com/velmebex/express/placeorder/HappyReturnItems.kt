/*
 * Immutable item holding activity and prompt names, a prompt message and a required Condition.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class HappyReturnItems(
    val activity_name:String,
    val prompt_name:String,
    val prompt_message:String,
    val show_condition: Condition
)
