package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * First Type GetInvoiceTitleListCallback tries for error bodies: ResponseData<out Any>.
 */
class GetInvoiceTitleListCallbackToken1 : TypeToken<ResponseData<out Any>>()
