/*
 * Subclassing TypeToken gives Gson ResponseData<*> for parsing InvoiceRiseDetail error bodies.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class DefaultInvoiceRiseDetailTypeToken4A : TypeToken<ResponseData<*>>()
