/*
 * A TypeToken subclass capturing ResponseData<Any?> so Gson can parse it.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CreateInvoiceRiseResponseTypeA : TypeToken<ResponseData<Any?>>()
