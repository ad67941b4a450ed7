/*
 * A second identical ResponseData<out Any> token, tried only when the first throws.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentPlanTypeToken4_2 : TypeToken<ResponseData<out Any>>()
