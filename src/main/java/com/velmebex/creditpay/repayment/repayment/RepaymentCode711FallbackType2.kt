/*
 * Backup ResponseData<Any> token, built by RepaymentCode711FallbackCallback if the first token
 * throws.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711FallbackType2 : TypeToken<ResponseData<Any>>() {
}
