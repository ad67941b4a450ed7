/*
 * Fallback type token that WrappedResponseCallback tries if WrappedResponseTypeA throws.
 */
package com.velmebex.express.operation

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class WrappedResponseTypeB : TypeToken<ResponseData<out Any?>>()
