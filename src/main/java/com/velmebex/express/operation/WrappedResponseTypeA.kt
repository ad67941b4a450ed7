/*
 * Primary Gson type token that WrappedResponseCallback uses for parsing error bodies.
 */
package com.velmebex.express.operation

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class WrappedResponseTypeA : TypeToken<ResponseData<out Any?>>()
