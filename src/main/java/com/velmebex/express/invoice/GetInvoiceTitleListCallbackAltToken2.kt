package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Fallback error-body Type, ResponseData<out Any>, used by GetInvoiceTitleListCallbackAlt after
 * Token1 throws.
 */
class GetInvoiceTitleListCallbackAltToken2 : TypeToken<ResponseData<out Any>>()
