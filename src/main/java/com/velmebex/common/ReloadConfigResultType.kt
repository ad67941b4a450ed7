/*
 * Gson TypeToken subclass that captures the nullable ResponseData<*> type for deserialization.
 */
package com.velmebex.common

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ReloadConfigResultType : TypeToken<ResponseData<*>?>()
