/*
 * RepaymentCode711Callback decodes a failed reply's error body with this ResponseData<Any> token
 * first.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711ResponseType1 : TypeToken<ResponseData<Any>>() {
}
