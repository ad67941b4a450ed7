/*
 * Captures ResponseData<*> as a Gson Type; EarlyRepaymentCallback2 tries it first.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class EarlyRepaymentType5 : TypeToken<ResponseData<*>?>() {
}
