/*
 * Named TypeToken subclass; its type is ResponseData<*> for Gson parsing.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenB2 : TypeToken<ResponseData<*>>()
