/*
 * Named TypeToken subclass capturing ResponseData<*> for Gson deserialization.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenH2 : TypeToken<ResponseData<*>>()
