package com.velmebex.creditpay.bill.bill

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass capturing ResponseData<*>, which ListHistoryBillAltCallback tries first.
 */
class ListHistoryBillAltType1 : TypeToken<ResponseData<*>>()
