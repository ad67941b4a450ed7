/*
 * Gson type token whose .type yields ResponseData with a wildcard payload.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711CallbackAToken1 : TypeToken<ResponseData<*>>() {

}
