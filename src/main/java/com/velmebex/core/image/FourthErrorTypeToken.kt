/*
 * Supplies ResponseData<*> as the first Type UploadCallbackFourth tries.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class FourthErrorTypeToken : TypeToken<ResponseData<*>>()
