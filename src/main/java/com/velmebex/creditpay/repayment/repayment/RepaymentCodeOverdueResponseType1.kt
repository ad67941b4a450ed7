package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * RepaymentCodeOverdueCallback parses non-2xx error bodies with this ResponseData<Any> token
 * first.
 */
class RepaymentCodeOverdueResponseType1 : TypeToken<ResponseData<Any>>() {
}
