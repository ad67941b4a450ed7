package com.velmebex.express.remarks

// data class: 备注信息
data class RemarksData(
    val index: Int,
    val remarks: String
)
