package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps ResponseData<out Any> available as a runtime Type.
 */
class HomeCreateInvoiceCallbackToken1 : TypeToken<ResponseData<out Any>>()
