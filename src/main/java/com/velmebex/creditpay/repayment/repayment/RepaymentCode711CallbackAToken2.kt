/*
 * Second token for the same ResponseData<*> type, read when the first throws.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711CallbackAToken2 : TypeToken<ResponseData<*>>() {

}
