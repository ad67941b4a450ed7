package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Another subclass that records ResponseData<out Any> as a Type Gson can use.
 */
class HomeCreateInvoiceCallbackToken2 : TypeToken<ResponseData<out Any>>()
