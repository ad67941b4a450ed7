/*
 * Second ResponseData<*> token, used by the detail callback when 4A throws.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class DefaultInvoiceRiseDetailTypeToken4B : TypeToken<ResponseData<*>>()
