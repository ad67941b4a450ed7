/*
 * Gson TypeToken subclass whose type property yields Object, Kotlin's Any? on the JVM.
 */
package com.velmebex.creditpay.repayment.repayment

import com.google.gson.reflect.TypeToken

class EarlyRepaymentType4 : TypeToken<Any?>() {
}
