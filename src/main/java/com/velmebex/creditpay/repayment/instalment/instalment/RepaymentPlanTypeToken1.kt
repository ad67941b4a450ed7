package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Type token for a [ResponseData] with any payload.
 */
public class RepaymentPlanTypeToken1 : TypeToken<ResponseData<*>>() { }
