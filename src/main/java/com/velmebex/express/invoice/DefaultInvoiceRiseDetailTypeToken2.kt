/*
 * Subclassing TypeToken lets Gson read ResponseData<*> from the superclass signature.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class DefaultInvoiceRiseDetailTypeToken2 : TypeToken<ResponseData<*>>()
