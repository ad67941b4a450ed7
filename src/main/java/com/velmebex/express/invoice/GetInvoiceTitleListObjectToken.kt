package com.velmebex.express.invoice

import com.google.gson.reflect.TypeToken

/**
 * Captures the plain Any type, which is Java Object, as a Gson Type.
 */
class GetInvoiceTitleListObjectToken : TypeToken<Any>()
