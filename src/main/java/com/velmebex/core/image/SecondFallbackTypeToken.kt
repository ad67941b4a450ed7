/*
 * Supplies ResponseData<*> for UploadCallbackSecond when the first token throws.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class SecondFallbackTypeToken : TypeToken<ResponseData<*>>()
