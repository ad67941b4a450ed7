package com.velmebex.creditpay.repayment.instalment.instalment

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures ResponseData<out Any> as a runtime Type for Gson.
 */
class ScanCodePayTypeToken2 : TypeToken<ResponseData<out Any>>()
