package com.velmebex.creditpay.authentication.credit.data

// 认证步骤: the step's mark ("1", "2", "3" or "√"), its title, and whether it is done
data class ActiveStepData(
    var step: String,
    val stepMsg: String,
    var doneStatus: Boolean
)
