package com.velmebex.creditpay.repayment.repayment

import com.google.gson.reflect.TypeToken

/**
 * Wraps plain Any in a Gson TypeToken, so its type property reports java.lang.Object.
 */
class RepaymentCodeOverdueAnyType : TypeToken<Any>() {
}
