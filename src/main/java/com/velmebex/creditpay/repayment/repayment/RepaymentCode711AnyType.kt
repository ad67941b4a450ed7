/*
 * Captures plain Kotlin Any, which Gson sees as java.lang.Object, in a TypeToken subclass.
 */
package com.velmebex.creditpay.repayment.repayment

import com.google.gson.reflect.TypeToken

class RepaymentCode711AnyType : TypeToken<Any>() {
}
