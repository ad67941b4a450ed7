/*
 * Holds bare Any, compiled to java.lang.Object, as a Gson TypeToken's captured type.
 */
package com.velmebex.creditpay.repayment.repayment

import com.google.gson.reflect.TypeToken

class RepaymentCodeAnyType : TypeToken<Any>() {
}
