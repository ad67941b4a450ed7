/*
 * Subclassing TypeToken gives Gson ResponseData<*> for delete error bodies.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class DeleteInvoiceRiseTypeToken1A : TypeToken<ResponseData<*>>()
