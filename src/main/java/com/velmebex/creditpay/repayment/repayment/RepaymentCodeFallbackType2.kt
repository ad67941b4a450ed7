package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Same ResponseData<Any> capture, tried by RepaymentCodeFallbackCallback after the first token
 * throws.
 */
class RepaymentCodeFallbackType2 : TypeToken<ResponseData<Any>>() {
}
