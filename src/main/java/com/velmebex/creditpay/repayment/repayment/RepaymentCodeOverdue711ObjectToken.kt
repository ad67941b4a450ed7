/*
 * Gson type token whose captured type is plain Object, from Kotlin Any.
 */
package com.velmebex.creditpay.repayment.repayment

import com.google.gson.reflect.TypeToken

class RepaymentCodeOverdue711ObjectToken : TypeToken<Any>() {

}
