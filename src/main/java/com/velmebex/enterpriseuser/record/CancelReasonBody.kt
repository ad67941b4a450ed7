/*
 * Request body with a pickup cancel category and remark, plus complaint categories.
 */
package com.velmebex.enterpriseuser.record

data class CancelReasonBody(
    val cancelPickupCategory: Int,
    val remark: String,

    // 取件投诉
    val cancelPickupComplaintCategory: List<Int>,
    val complaintRemark: String?,
)
