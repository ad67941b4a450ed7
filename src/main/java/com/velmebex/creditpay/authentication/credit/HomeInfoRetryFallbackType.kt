/*
 * Gson type token for ResponseData<*>?, the backup for HomeInfoRetryCallback's error parsing.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class HomeInfoRetryFallbackType : TypeToken<ResponseData<*>?>()
