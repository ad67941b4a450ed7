package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Supplies ResponseData<out Any> as a Type, which GetInvoiceTitleListCallbackAlt tries first for
 * error bodies.
 */
class GetInvoiceTitleListCallbackAltToken1 : TypeToken<ResponseData<out Any>>()
