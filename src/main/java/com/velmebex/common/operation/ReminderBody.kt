/*
 * Request body for reminder and kaReminder; remark defaults to null.
 */
package com.velmebex.common.operation

data class ReminderBody(
    val pno: String?, //运单号
    val hurryParcelType: Int?, //物流提醒类型
    var remark: String? = null
)
