package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass whose captured type is ResponseData with a star projection.
 */
class GetMyBillResponseToken : TypeToken<ResponseData<*>>()
