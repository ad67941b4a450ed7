package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass capturing ResponseData<*>, used when the first token throws.
 */
class GetMyBillAltType2 : TypeToken<ResponseData<*>>()
