package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass capturing ResponseData<*>, used when GetMyBillType1 throws.
 */
class GetMyBillType2 : TypeToken<ResponseData<*>>()
