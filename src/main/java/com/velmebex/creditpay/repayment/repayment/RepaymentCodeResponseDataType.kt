package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Records ResponseData<Any> as a generic Type, readable through the inherited type property.
 */
class RepaymentCodeResponseDataType : TypeToken<ResponseData<Any>>() {
}
