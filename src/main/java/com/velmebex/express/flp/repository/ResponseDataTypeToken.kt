/*
 * TypeToken subclass capturing ResponseData<out Any?> in its superclass signature for Gson.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeToken : TypeToken<ResponseData<out Any?>>()
