/*
 * A TypeToken subclass capturing ResponseData<Any?> for Gson deserialization.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CreateInvoiceRiseTypeC : TypeToken<ResponseData<Any?>>()
