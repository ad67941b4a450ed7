/*
 * Gson type token capturing ResponseData<out Any> for response deserialization.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class InsureResponseType2 : TypeToken<ResponseData<out Any>>()
