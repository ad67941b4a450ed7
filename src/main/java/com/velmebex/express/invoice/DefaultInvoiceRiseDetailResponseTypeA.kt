/*
 * A TypeToken subclass capturing ResponseData<Any?> for Gson error-body parsing.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DefaultInvoiceRiseDetailResponseTypeA : TypeToken<ResponseData<Any?>>()
