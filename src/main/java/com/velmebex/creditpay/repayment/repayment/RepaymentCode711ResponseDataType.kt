/*
 * Subclassing TypeToken keeps the type argument, so Gson receives the full ResponseData<Any>.
 */
package com.velmebex.creditpay.repayment.repayment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentCode711ResponseDataType : TypeToken<ResponseData<Any>>() {
}
