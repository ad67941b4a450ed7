package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Backup ResponseData<Any> token RepaymentCodeOverdueCallback builds when constructing the first
 * one throws.
 */
class RepaymentCodeOverdueResponseType2 : TypeToken<ResponseData<Any>>() {
}
