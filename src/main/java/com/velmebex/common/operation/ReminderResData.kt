/*
 * Payload returned by reminder and kaReminder: a boolean flag and message.
 */
package com.velmebex.common.operation

data class ReminderResData(
    val rminder_msg_flag: Boolean,
    val rminder_msg: String
)
