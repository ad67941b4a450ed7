/*
 * Captures ResponseData<out Any> as a full generic type token for Gson.
 */
package com.velmebex.express.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

private class ResponseDataTypeToken2 : TypeToken<ResponseData<out Any>>()
