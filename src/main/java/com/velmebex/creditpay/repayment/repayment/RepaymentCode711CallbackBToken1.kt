/*
 * Gson type token for ResponseData<*>, read first by RepaymentCodeOverdue711CallbackB on error.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711CallbackBToken1 : TypeToken<ResponseData<*>>() {

}
