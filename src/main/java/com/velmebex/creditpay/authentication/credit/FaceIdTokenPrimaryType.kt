/*
 * Gson type token capturing ResponseData<*>? for parsing FaceId error bodies.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class FaceIdTokenPrimaryType : TypeToken<ResponseData<*>?>()
