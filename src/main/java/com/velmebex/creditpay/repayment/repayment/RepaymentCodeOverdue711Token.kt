/*
 * Gson type token capturing ResponseData with a star-projected payload type.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCodeOverdue711Token : TypeToken<ResponseData<*>>() {

}
