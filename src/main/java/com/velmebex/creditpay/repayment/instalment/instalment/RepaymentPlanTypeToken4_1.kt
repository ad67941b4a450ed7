/*
 * Captures ResponseData<out Any> at runtime for parsing repayment-plan error bodies.
 */
package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RepaymentPlanTypeToken4_1 : TypeToken<ResponseData<out Any>>()
