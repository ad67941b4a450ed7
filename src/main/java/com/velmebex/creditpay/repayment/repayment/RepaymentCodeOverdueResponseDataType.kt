package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Records ResponseData<Any>, type argument included, for Gson deserialization by subclassing
 * TypeToken.
 */
class RepaymentCodeOverdueResponseDataType : TypeToken<ResponseData<Any>>() {
}
