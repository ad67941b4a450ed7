/*
 * Gson type token resolving to ResponseData<*>, the same shape as RepaymentCodeOverdueToken1.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCodeOverdueToken2 : TypeToken<ResponseData<*>>() {

}
