/*
 * Second-choice ResponseData<Any> token for RepaymentCode711Callback, used when the first one
 * throws.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711ResponseType2 : TypeToken<ResponseData<Any>>() {
}
