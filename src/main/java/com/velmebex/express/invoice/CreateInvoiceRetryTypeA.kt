/*
 * Supplies the ResponseData<Any?> type to Gson through TypeToken subclassing.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CreateInvoiceRetryTypeA : TypeToken<ResponseData<Any?>>()
