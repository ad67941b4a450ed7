package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * ResponseData<out Any> Type that GetListCallback tries first for error bodies.
 */
class GetListCallbackToken1 : TypeToken<ResponseData<out Any>>()
