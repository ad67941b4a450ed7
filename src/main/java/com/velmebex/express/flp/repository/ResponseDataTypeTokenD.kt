/*
 * Named TypeToken subclass whose captured type is ResponseData<*> for Gson.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenD : TypeToken<ResponseData<*>>()
