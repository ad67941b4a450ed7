package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Second ResponseData<out Any> Type, tried by GetInvoiceTitleListCallback if Token1 throws.
 */
class GetInvoiceTitleListCallbackToken2 : TypeToken<ResponseData<out Any>>()
