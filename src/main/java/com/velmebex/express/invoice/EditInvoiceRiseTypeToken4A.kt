/*
 * Subclassing TypeToken hands Gson the generic type ResponseData<*> as its target.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class EditInvoiceRiseTypeToken4A : TypeToken<ResponseData<*>>()
