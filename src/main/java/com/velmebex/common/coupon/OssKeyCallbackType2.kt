/*
 * Fallback ResponseData<*> TypeToken, built only when the first throws.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class OssKeyCallbackType2 : TypeToken<ResponseData<*>>()
