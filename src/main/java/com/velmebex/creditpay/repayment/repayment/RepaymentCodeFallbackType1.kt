package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * First-choice token giving Gson the whole ResponseData<Any> type in
 * RepaymentCodeFallbackCallback.
 */
class RepaymentCodeFallbackType1 : TypeToken<ResponseData<Any>>() {
}
