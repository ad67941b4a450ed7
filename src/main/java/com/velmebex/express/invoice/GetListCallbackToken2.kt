package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * ResponseData<out Any> Type that GetListCallback uses when Token1 construction throws.
 */
class GetListCallbackToken2 : TypeToken<ResponseData<out Any>>()
