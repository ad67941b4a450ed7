package com.velmebex.common.coupon

//余额
data class MoneyBalance(val balance_amount: Int)
