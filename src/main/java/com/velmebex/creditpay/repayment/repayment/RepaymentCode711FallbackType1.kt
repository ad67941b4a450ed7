/*
 * RepaymentCode711FallbackCallback builds this ResponseData<Any> token first when decoding error
 * bodies.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711FallbackType1 : TypeToken<ResponseData<Any>>() {
}
