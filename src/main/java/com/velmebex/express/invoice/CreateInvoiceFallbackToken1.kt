/*
 * Gson type token for ResponseData with a star-projected argument.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CreateInvoiceFallbackToken1 : TypeToken<ResponseData<*>>()
