/*
 * Gson type token for ResponseData<*>, ContinuationCallback2's fallback when RawTypeToken2 fails.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeToken2 : TypeToken<ResponseData<*>>()
