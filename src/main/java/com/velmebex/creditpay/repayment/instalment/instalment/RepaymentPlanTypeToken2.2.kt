package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Subclassed so Gson can read ResponseData with a wildcard data type at runtime.
 */
class RepaymentPlanTypeToken2 : TypeToken<ResponseData<out Any>>()
