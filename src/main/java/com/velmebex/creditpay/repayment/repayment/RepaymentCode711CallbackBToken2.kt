/*
 * Fallback ResponseData<*> token that RepaymentCodeOverdue711CallbackB reads when the first token
 * throws.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711CallbackBToken2 : TypeToken<ResponseData<*>>() {

}
