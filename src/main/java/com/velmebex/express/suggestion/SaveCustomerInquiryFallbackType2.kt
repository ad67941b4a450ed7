/*
 * Gson TypeToken subclass keeping ResponseData<out Any>? available at runtime.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SaveCustomerInquiryFallbackType2 : TypeToken<ResponseData<out Any>?>()
