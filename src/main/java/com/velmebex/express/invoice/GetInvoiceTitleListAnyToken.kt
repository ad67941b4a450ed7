package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Captures ResponseData<out Any> as a runtime Type for Gson deserialization.
 */
class GetInvoiceTitleListAnyToken : TypeToken<ResponseData<out Any>>()
