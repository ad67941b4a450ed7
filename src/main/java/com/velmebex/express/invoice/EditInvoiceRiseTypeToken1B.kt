/*
 * Second ResponseData<*> token, used by the edit callback when 1A throws.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class EditInvoiceRiseTypeToken1B : TypeToken<ResponseData<*>>()
