/*
 * Gson type token capturing ResponseData with an arbitrary payload type.
 */
package com.velmebex.express.operation

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class WrappedResponseType : TypeToken<ResponseData<out Any?>>()
