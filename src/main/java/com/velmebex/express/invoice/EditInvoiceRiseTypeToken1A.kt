/*
 * Subclassing TypeToken gives Gson ResponseData<*> for edit error bodies.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class EditInvoiceRiseTypeToken1A : TypeToken<ResponseData<*>>()
