/*
 * Captures ResponseData<*> as a Gson type usable at runtime.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DetailAddressResponseToken : TypeToken<ResponseData<*>>()
