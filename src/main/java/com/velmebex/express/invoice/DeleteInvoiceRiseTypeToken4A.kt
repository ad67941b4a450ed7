/*
 * Subclassing TypeToken gives Gson ResponseData<*> for DeleteInvoiceRiseCallback4 error bodies.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class DeleteInvoiceRiseTypeToken4A : TypeToken<ResponseData<*>>()
