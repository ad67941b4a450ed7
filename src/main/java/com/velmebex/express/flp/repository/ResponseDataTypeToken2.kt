/*
 * Named token whose superclass records ResponseData<out Any?> for Gson deserialization.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeToken2 : TypeToken<ResponseData<out Any?>>()
