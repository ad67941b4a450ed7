/*
 * Second ResponseData<*> token, used by DeleteInvoiceRiseCallback4 when 4A throws.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class DeleteInvoiceRiseTypeToken4B : TypeToken<ResponseData<*>>()
