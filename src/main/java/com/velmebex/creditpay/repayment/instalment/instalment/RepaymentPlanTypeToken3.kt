/*
 * Subclasses Gson's TypeToken to capture plain Any as a reflective Type.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.google.gson.reflect.TypeToken

class RepaymentPlanTypeToken3 : TypeToken<Any>()
